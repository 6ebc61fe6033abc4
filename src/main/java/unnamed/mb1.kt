package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/** Suspend lambda (kind 0): waits frame after frame while its job is active. */
class mb1(arity: Int, completion: Continuation?, @JvmField val kind: Int) : df2(arity, completion), qm0 {
    private var label = 0

    override fun g(value: Any?, completion: Any?): Any? = (p(completion as Continuation?, value) as mb1).r(sp2.a)

    override fun p(completion: Continuation?, value: Any?): Continuation = mb1(2, completion, kind)

    override fun r(result: Any?): Any? {
        b71.E(result)
        if (label == 1) return result
        label = 1
        return callSuspend(this) {
            while (currentCoroutineContext().isActive) withFrameNanos { }
            sp2.a
        }
    }
}
