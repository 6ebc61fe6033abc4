package unnamed

import android.view.textclassifier.TextClassifier

/** Holds the text classifier (f), created on demand under lock e; a is the context it is used on. */
class yp1(@JvmField val a: CoroutineContext) {
    @JvmField
    val e = rd1()

    @JvmField
    var f: TextClassifier? = null
}
