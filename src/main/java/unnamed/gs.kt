package unnamed

import kotlinx.coroutines.flow.Flow

/** A flow operator's upstream (a): f collects it into collector. */
class gs(@JvmField val a: Flow<Any?>) {
    fun f(collector: rg0?, continuation: b20): Any? = callSuspend(continuation) { a.collect(collector!!) }
}
