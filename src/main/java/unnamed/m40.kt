package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource


/** Interaction helpers under a short name. */
object m40 {
    /** emit: sends interaction to the source's collectors. */
    @JvmStatic
    fun s(source: MutableInteractionSource?, interaction: Interaction?, continuation: Continuation): Any? = callSuspend(continuation) { source!!.emit(interaction!!); Unit.INSTANCE }
}
