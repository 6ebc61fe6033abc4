/*
 * A suspend lambda that waits for Compose frame after frame until its coroutine stops being
 * active. invoke builds a fresh instance through create, then runs invokeSuspend, which starts the
 * loop.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/** Suspend lambda (kind 0): waits frame after frame while its job is active. */
class FrameLoopLambda(arity: Int, completion: Continuation?, @JvmField val kind: Int) : SuspendLambda(arity, completion), Invokable2 {
    private var label = 0

    override fun invoke(value: Any?, completion: Any?): Any? = (create(completion as Continuation?, value) as FrameLoopLambda).invokeSuspend(Unit.INSTANCE)

    override fun create(completion: Continuation?, value: Any?): Continuation = FrameLoopLambda(2, completion, kind)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        // With label 1 the loop has already been started, so the call hands back the result it was
        // resumed with instead of starting it again.
        if (label == 1) return result
        label = 1
        return callSuspend(this) {
            while (currentCoroutineContext().isActive) withFrameNanos { }
            Unit.INSTANCE
        }
    }
}
