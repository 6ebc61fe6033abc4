package unnamed

import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.MutatePriority

/** Suspend lambda: runs block with receiver under mutex at priority, cancelling any lower-priority holder. */
class od1(
    @JvmField val priority: MutatePriority,
    @JvmField val mutex: MutatorMutex,
    @JvmField val block: qm0?,
    @JvmField val receiver: Any?,
    completion: Continuation?,
) : df2(2, completion), qm0 {
    private var label = 0

    override fun g(value: Any?, completion: Any?): Any? = (p(completion as Continuation?, value) as od1).r(sp2.a)

    override fun p(completion: Continuation?, value: Any?): Continuation = od1(priority, mutex, block, receiver, completion)

    override fun r(result: Any?): Any? {
        b71.E(result)
        if (label == 1) return result
        label = 1
        return callSuspend(this) { mutex.mutateWith(receiver, priority) { callBlock(block!!, receiver, context) } }
    }
}
