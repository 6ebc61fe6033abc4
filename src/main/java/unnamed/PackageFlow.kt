package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow of this package over a kotlinx flow: collect collects it into collector. */
class PackageFlow(@JvmField val flow: Flow<Any?>) {
    fun collect(collector: FlowCollector<Any?>?, continuation: Continuation): Any? = callSuspend(continuation) { flow.collect(collector!!); Unit.INSTANCE }
}
