package unnamed

import androidx.compose.ui.text.TextRange


/** The range packed as start (high 32 bits) and end (low 32 bits). */
val TextRange.packedValue: Long
    get() = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

/** Whether a packed range is collapsed (start equals end). */
fun TextRange.Companion.isCollapsed(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()
