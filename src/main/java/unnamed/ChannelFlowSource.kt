package unnamed

import kotlinx.coroutines.flow.Flow

/** A channel flow's source (a): c sends each of its values to the producer's channel. */
class ChannelFlowSource(@JvmField val a: Flow<Any?>) {
    fun c(producer: Producer?, continuation: Continuation): Any? = callSuspend(continuation) { a.collect { producer!!.a.send(it) }; Unit.INSTANCE }
}
