package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration

/** Timeouts and the frame clock. */
object Timing {
    /** withTimeoutOrNull(ms): block's result, or null when it has not finished within ms (it is then cancelled). */
    @JvmStatic
    fun withTimeoutOrNull(ms: Long, block: Invokable2, continuation: Continuation): Any? = callSuspend(continuation) { awaitWithin(ms, block, continuation) }

    /** withTimeoutOrNull(timeout) with a Duration. */
    @JvmStatic
    fun withTimeoutOrNull(timeout: Duration, block: Invokable2, continuation: Continuation): Any? = withTimeoutOrNull(timeout.inWholeMilliseconds, block, continuation)

    /** The frame clock of context; there must be one. */
    @JvmStatic
    fun frameClock(context: CoroutineContext): FrameClockElement = context.get(FrameClockElement.KEY) as FrameClockElement?
        ?: error("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.")

    private suspend fun awaitWithin(ms: Long, block: Invokable2, continuation: Continuation): Any? {
        val job = launchNow(continuation.context, block)
        val result = withTimeoutOrNull(ms) { job.deferred.await() }
        if (!job.isCompleted) {
            job.cancelImpl(CancellationException("Timed out waiting for $ms ms"))
        }
        return result
    }
}
