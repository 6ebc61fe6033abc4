package unnamed

import androidx.work.await
import com.google.common.util.concurrent.ListenableFuture

/** ListenableFuture.await under a short name (f). */
object qu0 {
    @JvmStatic
    fun f(future: ListenableFuture<*>, continuation: Continuation): Any? = callSuspend(continuation) { future.await() }
}
