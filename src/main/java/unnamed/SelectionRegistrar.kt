package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Selectables by id (c) and the current selection of each, by selectable id (k). */
class SelectionRegistrar {
    @JvmField
    val c = LongMap()

    @JvmField
    val k: MutableState<Any?> = mutableStateOf(LongMap())
}
