package unnamed

import kotlinx.coroutines.flow.Flow

/** A channel flow's source flow: sendAll sends each of its values to the producer's channel. */
class ChannelFlowSource(@JvmField val flow: Flow<Any?>) {
    fun sendAll(producer: Producer?, continuation: Continuation): Any? = callSuspend(continuation) { flow.collect { producer!!.channel.send(it) }; Unit.INSTANCE }
}
