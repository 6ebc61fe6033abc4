package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector


/** collect, for a Continuation of this package. */
fun Flow<Any?>.collect(collector: FlowCollector<Any?>?, continuation: Continuation): Any? = callSuspend(continuation) { collect(collector!!) }
