package unnamed

import androidx.work.impl.utils.futures.SettableFuture
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/** Resolves a future with block run on executor (kind 2); skipped when the future was cancelled first. */
class FutureResolver(private val executor: Executor, kind: Int, private val block: Callable<Any?>) {
    fun resolve(future: SettableFuture<Any?>) = executor.execute {
        if (future.isCancelled) return@execute
        try {
            future.set(block.call())
        } catch (t: Throwable) {
            future.setException(t)
        }
    }
}
