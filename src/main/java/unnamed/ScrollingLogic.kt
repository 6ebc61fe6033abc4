package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.MutatePriority

/** A scrollable's scrolling logic over its state (a); d: the axis is vertical; c flings on release. */
class ScrollingLogic(@JvmField val a: ScrollableState, @JvmField val d: Boolean, @JvmField val c: FlingBehavior) {
    /** scroll: runs block(scroll scope, completion) under priority. */
    fun f(priority: MutatePriority, block: Invokable2?, continuation: Continuation): Any? = callSuspend(continuation) {
        a.scroll(priority) { callBlock(block!!, this, continuation.context) }
        Unit.INSTANCE
    }

    /** onScrollStopped: flings with the axis part of the packed velocity (x high, y low); a mouse wheel's stop does not fling. */
    fun b(velocity: Long, mouseWheel: Boolean, continuation: Continuation): Any? = callSuspend(continuation) {
        if (!mouseWheel) {
            val axis = Float.fromBits((if (d) velocity else velocity ushr 32).toInt())
            a.scroll { with(c) { performFling(axis) } }
        }
        Unit.INSTANCE
    }
}
