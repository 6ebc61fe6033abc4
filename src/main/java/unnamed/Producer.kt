package unnamed

import kotlinx.coroutines.channels.ProducerScope

/** The producer of a callback flow (a kotlinx ProducerScope): t sends a value without suspending. */
class Producer(@JvmField val a: ProducerScope<Any?>) {
    fun t(value: Any?): Any? = a.trySend(value)
}
