package unnamed

import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

/** Constraint waits. */
object ConstraintWaits {
    /** Suspends until the constraints of spec are not met and returns the stop reason. */
    @JvmStatic
    fun awaitNotMet(tracker: WorkConstraintsTracker, spec: WorkSpec, continuation: Continuation): Any? =
        callSuspend(continuation) { tracker.track(spec).filterIsInstance<ConstraintsState.ConstraintsNotMet>().first().reason }
}
