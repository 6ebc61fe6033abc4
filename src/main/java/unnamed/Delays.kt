package unnamed

/** Delays. */
object Delays {
    /** Suspends for millis milliseconds. */
    @JvmStatic
    fun delay(millis: Long, continuation: Continuation): Any? = callSuspend(continuation) { kotlinx.coroutines.delay(millis); Unit.INSTANCE }
}
