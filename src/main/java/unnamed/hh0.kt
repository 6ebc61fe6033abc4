package unnamed

/** Suspend predicate (kind 2): whether a subscription count is above zero. */
class hh0(@JvmField val kind: Int, completion: Continuation?) : df2(2, completion), qm0 {
    override fun g(o: Any?, o1: Any?): Any? = (p(o1 as Continuation, o) as hh0).r(sp2.a)

    private var count = 0

    override fun p(b: Continuation, k: Any?): Continuation = hh0(kind, b).also { it.count = k as Int }

    override fun r(o: Any?): Any? {
        b71.E(o)
        return count > 0
    }
}
