package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * awaitClose: suspends until producer's channel closes, then runs onClose (also when cancelled). Unlike kotlinx's awaitClose it doesn't ask the caller's context for the producer's Job:
 * this package's contexts carry their own Job, not the producer's.
 */
object ProducerCalls {
    @JvmStatic
    fun awaitClose(producer: Producer, onClose: Runnable, continuation: Continuation): Any? = callSuspend(continuation) {
        try {
            suspendCancellableCoroutine { closed -> producer.channel.invokeOnClose { closed.resume(kotlin.Unit) } }
        } finally {
            onClose.run()
        }
        Unit.INSTANCE
    }
}
