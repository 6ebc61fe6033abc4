package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A collector that keeps the latest value. */
class LatestValueCollector : FlowCollector<Any?> {
    @JvmField
    var latest: Any? = null

    override suspend fun emit(value: Any?) {
        latest = value
    }
}
