package unnamed

/** delay under a short name: n suspends for millis milliseconds. */
object mv0 {
    @JvmStatic
    fun n(millis: Long, continuation: Continuation): Any? = callSuspend(continuation) { kotlinx.coroutines.delay(millis); Unit.INSTANCE }
}
