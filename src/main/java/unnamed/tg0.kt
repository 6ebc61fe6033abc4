package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A collector; kind 1 writes each value into the state a. */
class tg0(@JvmField val a: ht1?, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        a!!.value = value
    }
}
