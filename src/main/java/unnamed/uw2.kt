package unnamed

/** WorkManager's log tag of the foreground update (a). */
object uw2 {
    @JvmField
    val a: String = Logging.tagWithPrefix("WorkForegroundRunnable")
}
