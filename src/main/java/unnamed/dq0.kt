package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A collector that hands each value to a. */
class dq0(@JvmField val a: mm0) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        a.h(value)
    }
}
