package unnamed

import android.graphics.Rect
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

/** Geometry and text helpers. */
object LayoutHelpers {
    /** The integer rectangle as an android Rect. */
    @JvmStatic
    fun toRect(bounds: Bounds): Rect = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)

    /** The direction of the bidi run at offset of layout. */
    @JvmStatic
    fun bidiRunDirection(layout: TextLayoutResult, offset: Int): ResolvedTextDirection = layout.getBidiRunDirection(offset)
}
