package unnamed

import kotlinx.coroutines.channels.Channel

/** A rendezvous signal: e suspends until a receiver of a takes it. */
class RendezvousSignal(@JvmField val a: Channel<Any?> = Channel()) {
    fun e(continuation: Continuation): Any? = callSuspend(continuation) { a.send(Unit.INSTANCE); Unit.INSTANCE }
}
