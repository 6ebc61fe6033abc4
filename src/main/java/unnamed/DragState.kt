package unnamed

import androidx.compose.foundation.MutatorMutex

/** A drag state: r is true while a drag runs; w lets one drag at a time run over the drag scope v. */
class DragState(@JvmField val v: Any?) {
    @JvmField
    val r = ObservableState(false)

    @JvmField
    val w = MutatorMutex()
}
