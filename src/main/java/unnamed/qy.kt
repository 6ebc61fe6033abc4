package unnamed

fun UiComposer.t() = invalidateAll()
