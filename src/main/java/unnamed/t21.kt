package unnamed

/** Throws an IllegalStateException with message (a broken state-machine resume). */
object t21 {
    @JvmStatic
    fun m(message: String): Nothing = throw IllegalStateException(message)
}
