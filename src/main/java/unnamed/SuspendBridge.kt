package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs a kotlin suspend block for a caller of this package: returns its result, or
 * b30.COROUTINE_SUSPENDED when it suspended, and then resumes continuation with the result (or a
 * ResultFailure) on the dispatcher of continuation's context.
 */
fun bridge(continuation: b20, block: suspend () -> Any?): Any? {
    val target = KotlinContinuation(continuation, AppDispatchers.kotlinContext(continuation.context))
    val result = block.startCoroutineUninterceptedOrReturn(target)
    return if (result === COROUTINE_SUSPENDED) b30.COROUTINE_SUSPENDED else result
}
