package unnamed

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A recomposer's runner state (the part runRecomposer uses): c its lock, d the job running it, y its
 * info in the running set, its known compositions, the snapshot objects changed since, and its state.
 */
class RecomposerRunner {
    @JvmField
    val c = Any()

    @JvmField
    var d: Job? = null

    @JvmField
    val y = Any()

    @JvmField
    val compositions = ArrayList<UiComposer>()

    @JvmField
    val invalidations = HashSet<Any>()

    @JvmField
    var state = Recomposer.State.Inactive

    /** deriveStateLocked: no runner is Inactive, else PendingWork with invalidations, else Idle. */
    fun D() {
        state = when {
            d == null -> Recomposer.State.Inactive
            invalidations.isNotEmpty() -> Recomposer.State.PendingWork
            else -> Recomposer.State.Idle
        }
    }

    companion object {
        /** The infos of the running recomposers (a PersistentOrderedSet). */
        @JvmField
        val z: MutableStateFlow<Any?> = MutableStateFlow(PersistentOrderedSet.EMPTY)

        /** registerRunnerJob: job runs recomposer; it must not be running already. */
        @JvmStatic
        fun A(recomposer: RecomposerRunner, job: Job) = synchronized(recomposer.c) {
            check(recomposer.d == null) { "Recomposer already running" }
            recomposer.d = job
            recomposer.D()
        }

        /** The compositions recomposer knows. */
        @JvmStatic
        fun z(recomposer: RecomposerRunner): List<UiComposer> = recomposer.compositions
    }
}
