package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Two collectors. Kind 0 passes each value but the first (the current one; the flag BooleanRef a marks it
 * seen) to the function b; kind 4 hands each interaction to its node a with the scope b.
 */
class ForwardingCollector(@JvmField val a: Any?, @JvmField val kind: Int, @JvmField val b: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 4) {
            (a as InteractionNode).handle(value, b as CoroutineScope?)
            return
        }
        val seen = a as BooleanRef
        if (seen.element) (b as Invokable1).invoke(value) else seen.element = true
    }
}
