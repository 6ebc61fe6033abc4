package unnamed

/** WorkManager's log tag of the foreground update. */
object ForegroundUpdateTags {
    @JvmField
    val TAG: String = Logging.tagWithPrefix("WorkForegroundRunnable")
}
