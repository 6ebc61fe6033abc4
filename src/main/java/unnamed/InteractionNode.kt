package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource

/** A node that reacts to the interactions of its source s: a handles one, launching any work in scope. */
abstract class InteractionNode(@JvmField val s: MutableInteractionSource) {
    abstract fun a(interaction: Any?, scope: CoroutineScope?)
}

/** interactions under a short name. */
val MutableInteractionSource.a get() = interactions
