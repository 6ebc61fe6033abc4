/*
 * Runs block with receiver while holding mutex at priority. invoke makes a new instance bound to
 * the caller's continuation, and invokeSuspend starts the locked call on that instance.
 */
package unnamed

import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.MutatePriority

/** Suspend lambda: runs block with receiver under mutex at priority, cancelling any lower-priority holder. */
class MutateLambda(
    @JvmField val priority: MutatePriority,
    @JvmField val mutex: MutatorMutex,
    @JvmField val block: Invokable2?,
    @JvmField val receiver: Any?,
    completion: Continuation?,
) : SuspendLambda(2, completion), Invokable2 {
    private var label = 0

    override fun invoke(value: Any?, completion: Any?): Any? = (create(completion as Continuation?, value) as MutateLambda).invokeSuspend(Unit.INSTANCE)

    override fun create(completion: Continuation?, value: Any?): Continuation = MutateLambda(priority, mutex, block, receiver, completion)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        // Label 1 means the locked call has already started, so a resumption passes its result on
        // instead of locking again.
        if (label == 1) return result
        label = 1
        return callSuspend(this) { mutex.mutateWith(receiver, priority) { callBlock(block!!, receiver, context) } }
    }
}
