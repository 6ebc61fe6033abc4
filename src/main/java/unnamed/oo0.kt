package unnamed

/** Suspend lambda (kind 0): awaits the value of a. */
class oo0(@JvmField val a: fw?, completion: Continuation?, @JvmField val kind: Int) : df2(2, completion), qm0 {
    private var label = 0

    override fun g(value: Any?, completion: Any?): Any? = (p(completion as Continuation?, value) as oo0).r(sp2.a)

    override fun p(completion: Continuation?, value: Any?): Continuation = oo0(a, completion, kind)

    override fun r(result: Any?): Any? {
        b71.E(result)
        if (label == 1) return result
        label = 1
        return callSuspend(this) { a!!.m0() }
    }
}
