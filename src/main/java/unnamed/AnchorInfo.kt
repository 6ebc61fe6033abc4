package unnamed

import androidx.compose.ui.text.style.ResolvedTextDirection

/** One end of a selection: its text direction, offset and selectable (Compose keeps its own internal). */
data class AnchorInfo(@JvmField val direction: ResolvedTextDirection, @JvmField val offset: Int, @JvmField val selectableId: Long)
