package unnamed

import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.compose.ui.text.TextRange

/**
 * Smart selection: given the classifier of owner (block argument), the range the classifier
 * suggests around range (packed) in text.
 */
class SmartSelectionLambda(private val range: Long, completion: Continuation?, owner: TextClassifierHolder, private val text: CharSequence) : Invokable2 {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val request = TextSelection.Request.Builder(text, (range shr 32).toInt(), range.toInt()).build()
        val suggested = (o as TextClassifier).suggestSelection(request)
        return TextRange(suggested.selectionStartIndex, suggested.selectionEndIndex)
    }
}
