package unnamed

import androidx.compose.foundation.gestures.awaitAllPointersUpWithSlopDetection
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

/** Foundation's gesture helper. */
object Gestures {
    /** Waits until every pointer is up; true when the pointer of down moved past the touch slop first. */
    @JvmField
    val awaitAllPointersUpWithSlop: suspend AwaitPointerEventScope.(PointerInputChange, PointerEventPass) -> Boolean =
        { down, pass -> awaitAllPointersUpWithSlopDetection(down, pass) }
}
