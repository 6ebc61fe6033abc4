package unnamed

/** Scope helpers. */
object Scopes {
    /** coroutineScope: runs block(scope, completion) in a child scope and returns once it and its children are done. */
    @JvmStatic
    fun coroutineScope(block: Invokable2, continuation: Continuation): Any? = callSuspend(continuation) { launchNow(continuation.context, block).deferred.await() }

    /** isActive of scope: its Job is active (a scope without a Job counts as active). */
    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean = isActive(scope.coroutineContext)

    /** Whether the Job of context is active; a context without a Job counts as active. */
    @JvmStatic
    fun isActive(context: CoroutineContext): Boolean = (context.get(Job.KEY) as Job?)?.isActive ?: true
}
