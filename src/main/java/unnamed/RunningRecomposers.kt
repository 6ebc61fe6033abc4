package unnamed

/** The set of running recomposers. */
object RunningRecomposers {
    /** Removes a recomposer's info from the running set. */
    @JvmStatic
    fun remove(info: Any?) {
        val running = RecomposerRunner.z
        while (true) {
            val old = running.value as PersistentOrderedSet
            val new = old.remove(info)
            if (old === new || running.compareAndSetOrAssign(old, new)) break
        }
    }
}
