package unnamed

import java.nio.channels.FileChannel

/** Suspend lambda (kind 0): copies the whole input channel into the output channel and returns the byte count. */
class ChannelCopyLambda(@JvmField val input: FileChannel, @JvmField val output: FileChannel, completion: Continuation?, @JvmField val kind: Int) : SuspendLambda(2, completion), Invokable2 {
    override fun invoke(o: Any?, o1: Any?): Any? = (create(o1 as Continuation, o) as ChannelCopyLambda).invokeSuspend(Unit.INSTANCE)

    override fun create(b: Continuation, k: Any?): Continuation = ChannelCopyLambda(input, output, b, kind)

    override fun invokeSuspend(o: Any?): Any? {
        ResultChecks.throwOnFailure(o)
        return input.transferTo(0, input.size(), output)
    }
}
