package unnamed

import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot

/**
 * A recomposer's (b) snapshot apply observer, of kind a (11, the only one the code makes): while it
 * runs, the changed objects join its invalidations.
 */
class SnapshotApplyObserver(@JvmField val a: Int, @JvmField val b: Any?) : (Set<Any>, Snapshot) -> kotlin.Unit {
    override fun invoke(changed: Set<Any>, snapshot: Snapshot) {
        val recomposer = b as RecomposerRunner
        synchronized(recomposer.c) {
            if (recomposer.state >= Recomposer.State.Idle) {
                recomposer.invalidations.addAll(changed)
                recomposer.D()
            }
        }
    }
}
