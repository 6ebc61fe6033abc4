package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector


/** collect under its short name, for a Continuation of this package. */
fun Flow<Any?>.a(collector: FlowCollector<Any?>?, continuation: Continuation): Any? = callSuspend(continuation) { collect(collector!!) }
