package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

/** A selectable text: c gives its current layout (null before the first); e() is its text. */
class SelectableText(@JvmField val c: ItemSource) {
    fun e(): AnnotatedString = (c.next() as TextLayoutResult?)?.layoutInput?.text ?: AnnotatedString("")
}
