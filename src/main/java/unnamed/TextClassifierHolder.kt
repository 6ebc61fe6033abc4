package unnamed

import android.content.Context
import android.view.textclassifier.TextClassifier

/**
 * Holds the text classifier (f) of context b, created on demand under lock e; a is the context
 * the classifier is used on.
 */
class TextClassifierHolder(@JvmField val a: CoroutineContext, @JvmField val b: Context) {
    @JvmField
    val e = SuspendMutex()

    @JvmField
    var f: TextClassifier? = null
}
