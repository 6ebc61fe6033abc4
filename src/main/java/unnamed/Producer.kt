package unnamed

import kotlinx.coroutines.channels.ProducerScope

/** The producer of a callback flow (a kotlinx ProducerScope): trySend sends a value without suspending. */
class Producer(@JvmField val channel: ProducerScope<Any?>) {
    fun trySend(value: Any?): Any? = channel.trySend(value)
}
