/*
 * Each invoke builds a fresh copy and runs it. On the first run, label is 0, so it becomes 1 and
 * deferred is awaited through callSuspend.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred

/** Suspend lambda (kind 0): awaits the value of deferred. */
class AwaitLambda(@JvmField val deferred: CompletableDeferred<Any?>?, completion: Continuation?, @JvmField val kind: Int) : SuspendLambda(2, completion), Invokable2 {
    private var label = 0

    override fun invoke(value: Any?, completion: Any?): Any? = (create(completion as Continuation?, value) as AwaitLambda).invokeSuspend(Unit.INSTANCE)

    override fun create(completion: Continuation?, value: Any?): Continuation = AwaitLambda(deferred, completion, kind)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        // On resumption the result passed in is returned as the lambda's value, and the await is
        // not repeated.
        if (label == 1) return result
        label = 1
        return callSuspend(this) { deferred!!.await() }
    }
}
