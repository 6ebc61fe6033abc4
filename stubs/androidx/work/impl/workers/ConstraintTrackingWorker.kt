// Stand-in for WorkManager's ConstraintTrackingWorker (androidx.work, served only as an AAR): the
// app's code calls ConstraintTrackingWorker.d(worker, delegate, tracker, spec, continuation), the
// worker's runWorker step, which the served class (2.9.1) does not have. This class replaces it in
// the build output and keeps the constructor WorkManager creates it with.
package androidx.work.impl.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.await
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CancellationException
import unnamed.WorkCoroutine
import unnamed.Continuation
import unnamed.callSuspend
import unnamed.launchNow
import java.util.concurrent.atomic.AtomicInteger

class ConstraintTrackingWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    /** Setting up the delegate from the input data is WorkManager's part, not served here. */
    override fun startWork(): ListenableFuture<Result> =
        throw UnsupportedOperationException("ConstraintTrackingWorker stand-in: only runWorker (d) is provided")

    /** The exception a delegate stopped for unmet constraints ends with. */
    class ConstraintUnsatisfiedException(@JvmField val stopReason: Int) : CancellationException()

    companion object {
        private const val STOP_REASON_NOT_STOPPED = -256

        /**
         * runWorker: starts delegate's work and a child job (WorkCoroutine kind 2) that stops it once
         * spec's constraints are not met; returns the work's result, or fails with
         * ConstraintUnsatisfiedException when it was stopped that way.
         */
        @JvmStatic
        fun d(worker: ConstraintTrackingWorker?, delegate: ListenableWorker, tracker: WorkConstraintsTracker, spec: WorkSpec, continuation: Continuation): Any? =
            callSuspend(continuation) {
                val reason = AtomicInteger(STOP_REASON_NOT_STOPPED)
                val future = delegate.startWork()
                val tracking = launchNow(continuation.context, WorkCoroutine(tracker, spec, reason, future, null, 2))
                try {
                    future.await()
                } catch (cancellation: CancellationException) {
                    if (future.isCancelled && reason.get() != STOP_REASON_NOT_STOPPED) {
                        delegate.stop(reason.get())
                        throw ConstraintUnsatisfiedException(reason.get())
                    }
                    throw cancellation
                } finally {
                    tracking.cancelImpl(CancellationException("Worker finished"))
                }
            }
    }
}
