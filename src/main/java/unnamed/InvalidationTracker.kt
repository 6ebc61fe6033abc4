package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.locks.ReentrantLock

/**
 * Table invalidation of database a over tables: h counts the observers of each table, i holds the
 * table versions (whoever records a write to a table sets a new array with its version raised).
 */
class InvalidationTracker(@JvmField val a: SupportSQLiteDatabase, @JvmField val tables: Array<String>) {
    @JvmField
    val h = Counts(tables.size)

    @JvmField
    val i = Versions(tables.size)

    /** Observer counts (c) under lock b; a marks that triggers must be synced; d the tables that have them. */
    class Counts(size: Int) {
        @JvmField
        var a = false

        @JvmField
        val b = ReentrantLock()

        @JvmField
        val c = LongArray(size)

        @JvmField
        val d = BooleanArray(size)
    }

    class Versions(size: Int) {
        @JvmField
        val value = MutableStateFlow(IntArray(size))

        /** Collects the versions into collector; never returns normally. */
        fun b(collector: FlowCollector<Any?>, continuation: Continuation): Any? = callSuspend(continuation) { value.collect(collector) }
    }
}
