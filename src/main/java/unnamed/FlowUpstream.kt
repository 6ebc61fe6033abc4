package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow operator's upstream flow: collect collects it into collector. */
class FlowUpstream(@JvmField val flow: Flow<Any?>) {
    fun collect(collector: FlowCollector<Any?>?, continuation: Continuation): Any? = callSuspend(continuation) { flow.collect(collector!!) }
}
