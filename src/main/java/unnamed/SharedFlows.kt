package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Shared-flow collection. */
object SharedFlows {
    /** collect: hands every value of flow to collector; a shared flow never completes. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collect(flow: Flow<*>, collector: FlowCollector<Any?>, continuation: Continuation): Any? =
        callSuspend(continuation) { (flow as Flow<Any?>).collect(collector); Unit.INSTANCE }
}
