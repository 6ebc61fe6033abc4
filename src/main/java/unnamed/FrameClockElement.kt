package unnamed

import androidx.compose.runtime.MonotonicFrameClock

/** A Compose MonotonicFrameClock as an element of this package's contexts (found by Timing.frameClock). */
class FrameClockElement(@JvmField val clock: MonotonicFrameClock) : ContextElement(KEY) {
    /** withFrameNanos: suspends until the next frame and returns onFrame(frame time in nanoseconds). */
    fun a(onFrame: Invokable1, continuation: Continuation): Any? = callSuspend(continuation) { clock.withFrameNanos { onFrame.invoke(it) } }

    companion object {
        @JvmField
        val KEY: Key = object : Key {}
    }
}
