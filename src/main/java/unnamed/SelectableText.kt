package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

/** A selectable text: layout gives its current layout (null before the first); text() is its text. */
class SelectableText(@JvmField val layout: ItemSource) {
    fun text(): AnnotatedString = (layout.next() as TextLayoutResult?)?.layoutInput?.text ?: AnnotatedString("")
}
