package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A collector that hands each value to a. */
class FunctionCollector(@JvmField val a: Invokable1) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        a.invoke(value)
    }
}
