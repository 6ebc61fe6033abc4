package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias qg0 = Flow<Any?>

/** collect under its short name, for a Continuation of this package. */
fun Flow<Any?>.a(collector: FlowCollector<Any?>?, continuation: b20): Any? = callSuspend(continuation) { collect(collector!!) }
