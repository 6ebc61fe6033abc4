package unnamed

import kotlinx.coroutines.channels.Channel

/** A rendezvous signal: signal suspends until a receiver of the channel takes it. */
class RendezvousSignal(@JvmField val channel: Channel<Any?> = Channel()) {
    fun signal(continuation: Continuation): Any? = callSuspend(continuation) { channel.send(Unit.INSTANCE); Unit.INSTANCE }
}
