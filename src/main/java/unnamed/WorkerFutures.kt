package unnamed

import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.await
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CancellationException

/** Future waits of a worker. */
object WorkerFutures {
    /** Awaits future (cancelled with the caller); a cancelled wait stops worker. */
    @JvmStatic
    fun await(future: ListenableFuture<*>, worker: ListenableWorker, continuation: Continuation): Any? = callSuspend(continuation) {
        try {
            future.await()
        } catch (cancellation: CancellationException) {
            worker.stop(WorkInfo.STOP_REASON_UNKNOWN)
            throw cancellation
        }
    }
}
