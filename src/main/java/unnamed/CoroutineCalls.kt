package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

/** Coroutine calls of this package: kotlinx suspend functions for callers that pass a Continuation. */
object CoroutineCalls {
    /**
     * withContext: runs block(scope, completion) with context added to the caller's (its dispatcher
     * decides the thread) and resumes continuation with the block's result or failure.
     */
    @JvmStatic
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun withContext(context: CoroutineContext, block: Invokable2, continuation: Continuation): Any? {
        val job = CoroutineBuildersKt.launch(CoroutineScope { continuation.context }, context, CoroutineStart.DEFAULT, block, 0)
        job.deferred.invokeOnCompletion { cause ->
            continuation.resumeWith(if (cause != null) ResultFailure(cause) else job.deferred.getCompleted())
        }
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    /** first { predicate }: the first value of flow for which the suspend predicate(value) is true. */
    @JvmStatic
    fun first(flow: Flow<*>, predicate: Invokable2, continuation: Continuation): Any? =
        callSuspend(continuation) { flow.first { callBlock(predicate, it, continuation.context) as Boolean } }

    /** collectLatest: action(value, completion) as a child job of the caller, cancelled by the next value. */
    @JvmStatic
    fun collectLatest(flow: Flow<Any?>, action: Invokable2, continuation: Continuation): Any? = callSuspend(continuation) {
        flow.collectLatest { value ->
            val job = launchNow(continuation.context, Invokable2 { _, completion -> action.invoke(value, completion) })
            try {
                job.deferred.await()
            } finally {
                if (!job.isCompleted) job.cancelImpl(CancellationException("A newer value came"))
            }
        }
        Unit.INSTANCE
    }
}
