package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A collector that hands each value to a. */
class FunctionCollector(@JvmField val a: mm0) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        a.h(value)
    }
}
