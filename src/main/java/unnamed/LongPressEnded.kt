package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange

/** Long press ended by lifting every pointer; change is the change of the first pointer. */
class LongPressEnded(@JvmField val change: PointerInputChange)
