package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow of this package over a kotlinx Flow (b): a collects it into collector. */
class PackageFlow(@JvmField val b: Flow<Any?>) {
    fun a(collector: FlowCollector<Any?>?, continuation: Continuation): Any? = callSuspend(continuation) { b.collect(collector!!); Unit.INSTANCE }
}
