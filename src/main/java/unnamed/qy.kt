package unnamed

/** A composition the recomposer knows: the project's UiComposer; t() invalidates all of it. */
typealias qy = UiComposer

fun UiComposer.t() = invalidateAll()
