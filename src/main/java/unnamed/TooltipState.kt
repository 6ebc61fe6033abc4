package unnamed

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MutatePriority

/** A tooltip's state over Compose's BasicTooltipState. */
@OptIn(ExperimentalFoundationApi::class)
class TooltipState(@JvmField val state: BasicTooltipState) {
    /** show: shows the tooltip under priority and suspends until it is dismissed. */
    fun show(priority: MutatePriority, continuation: Continuation): Any? = callSuspend(continuation) { state.show(priority); Unit.INSTANCE }

    fun isVisible(): Boolean = state.isVisible

    fun dismiss() = state.dismiss()
}
