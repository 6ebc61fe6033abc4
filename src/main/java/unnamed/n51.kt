package unnamed

/** Long press ended by a deep press. */
class n51 private constructor() {
    companion object {
        @JvmField
        val a = n51()
    }
}
