package unnamed

import androidx.work.Logger

/** WorkManager's logger under a short name: j() is Logger.get(). */
object i51 {
    @JvmStatic
    fun j(): Logger = Logger.get()
}

/** Logger.debug under its short name. */
fun Logger.b(tag: String, message: String) = debug(tag, message)
