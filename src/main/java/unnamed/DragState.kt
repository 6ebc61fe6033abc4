package unnamed

import androidx.compose.foundation.MutatorMutex

/** A drag state: isDragging is true while a drag runs; mutex lets one drag at a time run over the drag scope. */
class DragState(@JvmField val dragScope: Any?) {
    @JvmField
    val isDragging = ObservableState(false)

    @JvmField
    val mutex = MutatorMutex()
}
