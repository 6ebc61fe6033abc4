package unnamed

import androidx.work.await
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture

/** Futures. */
object Futures {
    /** A future that resolver completes. */
    @JvmStatic
    fun future(resolver: FutureResolver): ListenableFuture<Any?> = SettableFuture.create<Any?>().also { resolver.resolve(it) }

    /** ListenableFuture.await. */
    @JvmStatic
    fun await(future: ListenableFuture<*>, continuation: Continuation): Any? = callSuspend(continuation) { future.await() }
}
