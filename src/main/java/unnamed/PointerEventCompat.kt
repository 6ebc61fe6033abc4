package unnamed

import android.view.MotionEvent
import androidx.compose.ui.input.pointer.PointerEvent

/**
 * The classification of the platform MotionEvent behind this event (MotionEvent.CLASSIFICATION_*,
 * 2 is a deep press); 0 (none) when the event has no MotionEvent behind it. Compose's desktop
 * PointerEvent lacks the property that its Android build has.
 */
val PointerEvent.classification: Int
    get() = (nativeEvent as? MotionEvent)?.classification ?: MotionEvent.CLASSIFICATION_NONE
