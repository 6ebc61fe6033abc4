package unnamed

import android.graphics.Rect

/** Geometry helpers. */
object LayoutHelpers {
    /** The integer rectangle as an android Rect. */
    @JvmStatic
    fun toRect(bounds: Bounds): Rect = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
}
