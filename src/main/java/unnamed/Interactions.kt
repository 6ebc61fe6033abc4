package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource


/** Interaction helpers. */
object Interactions {
    /** emit: sends interaction to the source's collectors. */
    @JvmStatic
    fun emit(source: MutableInteractionSource?, interaction: Interaction?, continuation: Continuation): Any? = callSuspend(continuation) { source!!.emit(interaction!!); Unit.INSTANCE }
}
