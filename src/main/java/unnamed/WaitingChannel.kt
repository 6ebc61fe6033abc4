package unnamed

import kotlinx.coroutines.channels.Channel

/** A channel whose receive suspends until a value arrives and returns it. */
open class WaitingChannel(@JvmField val channel: Channel<Any?> = Channel(Channel.UNLIMITED)) {
    fun receive(continuation: Continuation): Any? = callSuspend(continuation) { channel.receive() }
}
