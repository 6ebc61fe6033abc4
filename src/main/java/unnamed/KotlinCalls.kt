package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.CoroutineContext as KotlinContext

/** The kotlinx context of a context of this package: its dispatcher, its Job and its frame clock. */
fun kotlinContextOf(context: CoroutineContext): KotlinContext {
    var kotlin = AppDispatchers.kotlinContext(context)
    (context.get(Job.KEY) as Job?)?.let { kotlin += it.deferred }
    (context.get(FrameClockElement.KEY) as FrameClockElement?)?.let { kotlin += it.clock }
    return kotlin
}

/**
 * Runs a kotlin suspend block for a Continuation of this package: returns its value, or
 * CoroutineSingletons.COROUTINE_SUSPENDED when it suspended (continuation then gets the result).
 */
fun callSuspend(continuation: Continuation, block: suspend () -> Any?): Any? {
    val result = block.startCoroutineUninterceptedOrReturn(KotlinContinuation(continuation, kotlinContextOf(continuation.context)))
    return if (result === COROUTINE_SUSPENDED) CoroutineSingletons.COROUTINE_SUSPENDED else result
}

/** Starts block(scope, completion) at once as a child Job of context (CoroutineBuildersKt.launch); await its deferred for the result. */
fun launchNow(context: CoroutineContext, block: Invokable2): Job =
    CoroutineBuildersKt.launch(CoroutineScope { context }, EmptyContext.INSTANCE, CoroutineStart.UNDISPATCHED, block, 0)
