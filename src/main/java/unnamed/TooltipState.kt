package unnamed

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MutatePriority

/** A tooltip's state (Compose's BasicTooltipState d) under a short name. */
@OptIn(ExperimentalFoundationApi::class)
class TooltipState(@JvmField val d: BasicTooltipState) {
    /** show: shows the tooltip under priority and suspends until it is dismissed. */
    fun c(priority: MutatePriority, continuation: Continuation): Any? = callSuspend(continuation) { d.show(priority); Unit.INSTANCE }

    /** isVisible. */
    fun b(): Boolean = d.isVisible

    /** dismiss. */
    fun a() = d.dismiss()
}
