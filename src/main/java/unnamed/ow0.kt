package unnamed

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot

/** Compose's Snapshot statics under a short name: C registers an apply observer. */
object ow0 {
    @JvmStatic
    fun C(observer: (Set<Any>, Snapshot) -> kotlin.Unit): ObserverHandle = Snapshot.registerApplyObserver(observer)
}

/** Disposes the observer. */
fun ObserverHandle.c() = dispose()
