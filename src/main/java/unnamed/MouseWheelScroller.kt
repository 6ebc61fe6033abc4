package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.withFrameNanos
import kotlin.math.abs
import kotlin.math.min
import androidx.compose.ui.unit.Density

/** Mouse-wheel scrolling of b: scrolls (MouseWheelScroll) arrive on f, e is the density, g the job receiving them. */
class MouseWheelScroller(@JvmField val b: ScrollingLogic, @JvmField val e: Density) {
    @JvmField
    val f = MouseWheelChannel()

    @JvmField
    var g: Job? = null

    companion object {
        /**
         * Scrolls target by event plus the scrolls already waiting on f: at once when one asks so or
         * the sum is under threshold px, else over frames at speed px/ms (at most 100 ms).
         */
        @JvmStatic
        fun a(state: MouseWheelScroller, target: ScrollingLogic?, event: MouseWheelScroll?, threshold: Float, speed: Float, continuation: Continuation): Any? {
            var delta = event!!.delta
            var now = event.immediate
            while (true) {
                val next = state.f.channel.tryReceive().getOrNull() as MouseWheelScroll? ?: break
                delta += next.delta
                now = now || next.immediate
            }
            val block = if (now || abs(delta) < threshold) {
                Invokable2 { scope, _ -> (scope as ScrollScope).scrollBy(delta); Unit.INSTANCE }
            } else {
                val millis = min(abs(delta) / speed, 100f)
                Invokable2 { scope, completion ->
                    callSuspend(completion as Continuation) {
                        val start = withFrameNanos { it }
                        var done = 0f
                        while (done != delta) {
                            val elapsed = (withFrameNanos { it } - start) / 1_000_000f
                            val to = delta * min(1f, elapsed / millis)
                            (scope as ScrollScope).scrollBy(to - done)
                            done = to
                        }
                        Unit.INSTANCE
                    }
                }
            }
            return Scopes.coroutineScope(SettingsCoroutine(target, block, null, 16), continuation)
        }
    }
}
