package unnamed

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState

/** A collector; kind 1 writes each value into the state a. */
class StateWriterCollector(@JvmField val a: MutableState<Any?>?, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        a!!.value = value
    }
}
