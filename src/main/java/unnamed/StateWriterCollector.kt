package unnamed

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState

/** A collector; kind 1 writes each value into the state. */
class StateWriterCollector(@JvmField val state: MutableState<Any?>?, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state!!.value = value
    }
}
