package unnamed

import java.nio.channels.FileChannel

/** Suspend lambda (kind 0): copies the whole input channel into the output channel and returns the byte count. */
class no0(@JvmField val a: FileChannel, @JvmField val b: FileChannel, completion: Continuation?, @JvmField val kind: Int) : df2(2, completion), qm0 {
    override fun g(o: Any?, o1: Any?): Any? = (p(o1 as Continuation, o) as no0).r(sp2.a)

    override fun p(b: Continuation, k: Any?): Continuation = no0(a, this.b, b, kind)

    override fun r(o: Any?): Any? {
        b71.E(o)
        return a.transferTo(0, a.size(), b)
    }
}
