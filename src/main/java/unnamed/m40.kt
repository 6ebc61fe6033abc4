package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

typealias yo = MutableInteractionSource
typealias pj = Interaction

/** Interaction helpers under a short name. */
object m40 {
    /** emit: sends interaction to the source's collectors. */
    @JvmStatic
    fun s(source: yo?, interaction: pj?, continuation: b20): Any? = callSuspend(continuation) { source!!.emit(interaction!!); sp2.a }
}
