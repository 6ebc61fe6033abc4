package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

/** The scope a pointer input handler (kind 9's block) runs in. */
typealias cr1 = PointerInputScope
