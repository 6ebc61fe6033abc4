package unnamed

import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier

/**
 * Two suspend lambdas merged into one class. Kind 0 runs the command in first through the
 * privileged shell and returns its exit code and output; kind 5 creates the text classifier of the
 * TextClassifierHolder in first and keeps it there.
 */
class BlockingCallLambda(@JvmField val first: Any?, completion: Continuation?, @JvmField val kind: Int) : SuspendLambda(2, completion), Invokable2 {
    override fun invoke(o: Any?, o1: Any?): Any? = (create(o1 as Continuation, o) as BlockingCallLambda).invokeSuspend(Unit.INSTANCE)

    override fun create(b: Continuation, k: Any?): Continuation = BlockingCallLambda(first, b, kind)

    override fun invokeSuspend(o: Any?): Any? {
        ResultChecks.throwOnFailure(o)
        if (kind == 0) {
            return PolicyHolder.runShellCommand(first as String)
        }
        val owner = first as TextClassifierHolder
        val manager = owner.b.getSystemService(TextClassificationManager::class.java)!!
        val session = manager.createTextClassificationSession(
            TextClassificationContext.Builder(owner.b.packageName, TextClassifier.WIDGET_TYPE_TEXTVIEW).build()
        )
        owner.f = session
        return session
    }
}
