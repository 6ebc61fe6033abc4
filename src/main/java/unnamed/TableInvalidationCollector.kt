package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns table versions into invalidations for collector: the first versions emit all names, later
 * ones the names (of tableIds, by index) whose version changed since the last (kept in last.element).
 */
class TableInvalidationCollector(private val last: ObjectRef, private val collector: FlowCollector<Any?>, private val names: Array<String>, private val tableIds: IntArray) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val versions = value as IntArray
        val previous = last.element as IntArray?
        if (previous == null) {
            collector.emit(names.toSet())
        } else {
            val changed = names.filterIndexed { i, _ -> previous[tableIds[i]] != versions[tableIds[i]] }.toSet()
            if (changed.isNotEmpty()) collector.emit(changed)
        }
        last.element = versions
    }
}
