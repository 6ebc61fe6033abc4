package unnamed

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture

/** Futures under a short name. */
object n82 {
    /** A future that resolver completes. */
    @JvmStatic
    fun r(resolver: v50): ListenableFuture<Any?> = SettableFuture.create<Any?>().also { resolver.a(it) }
}
