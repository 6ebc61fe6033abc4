package unnamed

import android.view.ScrollCaptureSession
import android.view.View
import kotlin.math.roundToInt

/**
 * Scroll capture of a scrolling container: b is the container, f scrolls it (scrollBy consumes a
 * delta and returns what it used) over a viewport of viewportHeight, c holds the "in progress" state.
 */
class ScrollCapture(@JvmField val b: View, viewportHeight: Int, scrollBy: suspend (Float) -> Float, @JvmField val c: Progress) {
    @JvmField
    val f = Scroller(viewportHeight, scrollBy)

    /** a is true while a capture session runs. */
    class Progress(@JvmField val a: ObservableState)

    /** Scrolls relative to where the capture began; c is the amount scrolled so far. */
    class Scroller(private val viewport: Int, private val scrollBy: suspend (Float) -> Float) {
        @JvmField
        var c = 0f

        /** scrollBy(delta), for a Continuation of this package. */
        fun a(delta: Float, continuation: Continuation): Any? = callSuspend(continuation) { by(delta); Unit.INSTANCE }

        suspend fun by(delta: Float) {
            c += scrollBy(delta)
        }

        /** Scrolls so that min..max (content offsets) lies in the viewport. */
        suspend fun intoView(min: Int, max: Int) {
            require(min <= max) { "Expected min=$min ≤ max=$max" }
            require(max - min <= viewport) { "Expected range (${max - min}) to be ≤ viewport ($viewport)" }
            if (min >= c && max <= c + viewport) return
            by((if (min < c) min else max - viewport) - c)
        }

        fun toViewport(offset: Int) = (offset - c.roundToInt()).coerceIn(0, viewport)

        fun toOffset(position: Int) = position + c.roundToInt()
    }

    companion object {
        /** Draws area (content coordinates) into the session's surface and returns the area drawn. */
        @JvmStatic
        fun a(capture: ScrollCapture, session: ScrollCaptureSession, area: Bounds, continuation: Continuation): Any? =
            callSuspend(continuation) { capture.draw(session, area) }
    }

    private suspend fun draw(session: ScrollCaptureSession, area: Bounds): Bounds {
        f.intoView(area.top, area.bottom)
        val min = f.toViewport(area.top)
        val max = f.toViewport(area.bottom)
        if (min == max) {
            return Bounds(0, 0, 0, 0)
        }
        val inWindow = IntArray(2)
        b.getLocationInWindow(inWindow)
        val canvas = session.surface.lockHardwareCanvas()
        try {
            canvas.translate(-inWindow[0].toFloat(), -(inWindow[1] + min).toFloat())
            b.rootView.draw(canvas)
        } finally {
            session.surface.unlockCanvasAndPost(canvas)
        }
        return Bounds(area.left, f.toOffset(min), area.right, f.toOffset(max))
    }
}
