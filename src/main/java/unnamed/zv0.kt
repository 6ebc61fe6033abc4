package unnamed

import kotlinx.coroutines.channels.awaitClose

/** awaitClose under a short name: f suspends until producer's channel closes, then runs onClose. */
object zv0 {
    @JvmStatic
    fun f(producer: it1, onClose: Runnable, continuation: b20): Any? =
        callSuspend(continuation) { producer.a.awaitClose { onClose.run() }; sp2.a }
}
