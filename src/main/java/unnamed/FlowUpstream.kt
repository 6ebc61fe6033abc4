package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow operator's upstream (a): f collects it into collector. */
class FlowUpstream(@JvmField val a: Flow<Any?>) {
    fun f(collector: FlowCollector<Any?>?, continuation: Continuation): Any? = callSuspend(continuation) { a.collect(collector!!) }
}
