package unnamed

import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot

/**
 * A recomposer's snapshot apply observer, of kind 11 ( the only one the code makes): while it
 * runs, the changed objects join its invalidations.
 */
class SnapshotApplyObserver(@JvmField val kind: Int, @JvmField val recomposer: Any?) : (Set<Any>, Snapshot) -> kotlin.Unit {
    override fun invoke(changed: Set<Any>, snapshot: Snapshot) {
        val recomposer = recomposer as RecomposerRunner
        synchronized(recomposer.c) {
            if (recomposer.state >= Recomposer.State.Idle) {
                recomposer.invalidations.addAll(changed)
                recomposer.D()
            }
        }
    }
}
