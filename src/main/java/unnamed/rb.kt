package unnamed

/** WorkCoroutine under its short name; kind 6 copies its FileInputStream into its FileOutputStream. */
typealias rb = WorkCoroutine
