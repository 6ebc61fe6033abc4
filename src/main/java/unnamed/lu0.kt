package unnamed

import android.graphics.Rect
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

/** Geometry and text helpers under a short name. */
object lu0 {
    /** The integer rectangle as an android Rect. */
    @JvmStatic
    fun B(bounds: Bounds): Rect = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)

    /** The direction of the bidi run at offset of layout. */
    @JvmStatic
    fun k(layout: TextLayoutResult, offset: Int): ResolvedTextDirection = layout.getBidiRunDirection(offset)
}
