package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A collector that keeps the latest value in a. */
class LatestValueCollector : FlowCollector<Any?> {
    @JvmField
    var a: Any? = null

    override suspend fun emit(value: Any?) {
        a = value
    }
}
