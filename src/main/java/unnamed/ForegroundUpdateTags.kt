package unnamed

/** WorkManager's log tag of the foreground update (a). */
object ForegroundUpdateTags {
    @JvmField
    val a: String = Logging.tagWithPrefix("WorkForegroundRunnable")
}
