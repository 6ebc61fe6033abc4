package unnamed

/** Scope helpers under a short name. */
object mx1 {
    /** coroutineScope: runs block(scope, completion) in a child scope and returns once it and its children are done. */
    @JvmStatic
    fun k(block: Invokable2, continuation: Continuation): Any? = callSuspend(continuation) { launchNow(continuation.context, block).deferred.await() }

    /** isActive of scope: its Job is active (a scope without a Job counts as active). */
    @JvmStatic
    fun v(scope: CoroutineScope): Boolean = b71.x(scope.h())
}
