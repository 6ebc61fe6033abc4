package unnamed

import kotlinx.coroutines.channels.Channel

/** A channel (a) whose g suspends until a value arrives and returns it. */
open class WaitingChannel(@JvmField val a: Channel<Any?> = Channel(Channel.UNLIMITED)) {
    fun g(continuation: Continuation): Any? = callSuspend(continuation) { a.receive() }
}
