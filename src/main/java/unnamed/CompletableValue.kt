package unnamed

import kotlinx.coroutines.CompletableDeferred

/** A value completed once and awaited by suspending callers (a kotlinx CompletableDeferred). */
class CompletableValue(@JvmField val a: CompletableDeferred<Any?> = CompletableDeferred()) {
    /** Suspends until the value is completed and returns it; rethrows a failure. */
    suspend fun m0(): Any? = a.await()
}
