package unnamed

/** Recomposer statics under a short name: p removes a recomposer's info from the running set. */
object di {
    @JvmStatic
    fun p(info: Any?) {
        val running = wu1.z
        while (true) {
            val old = running.value as PersistentOrderedSet
            val new = old.remove(info)
            if (old === new || running.i(old, new)) break
        }
    }
}
