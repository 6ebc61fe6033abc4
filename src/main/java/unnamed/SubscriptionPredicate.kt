/*
 * invoke copies itself through create, keeping the integer argument as count, then runs the body
 * straight away without suspending.
 */
package unnamed

/** Suspend predicate (kind 2): whether a subscription count is above zero. */
class SubscriptionPredicate(@JvmField val kind: Int, completion: Continuation?) : SuspendLambda(2, completion), Invokable2 {
    /**
     * For example, invoke(3, c) gives true and invoke(0, c) gives false.
     */
    override fun invoke(o: Any?, o1: Any?): Any? = (create(o1 as Continuation, o) as SubscriptionPredicate).invokeSuspend(Unit.INSTANCE)

    private var count = 0

    override fun create(b: Continuation, k: Any?): Continuation = SubscriptionPredicate(kind, b).also { it.count = k as Int }

    override fun invokeSuspend(o: Any?): Any? {
        ResultChecks.throwOnFailure(o)
        return count > 0
    }
}
