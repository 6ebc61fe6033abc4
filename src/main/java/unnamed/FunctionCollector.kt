package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A collector that hands each value to function. */
class FunctionCollector(@JvmField val function: Invokable1) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        function.invoke(value)
    }
}
