package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource

/** A node that reacts to the interactions of its source: handle handles one, launching any work in scope. */
abstract class InteractionNode(@JvmField val source: MutableInteractionSource) {
    abstract fun handle(interaction: Any?, scope: CoroutineScope?)
}
