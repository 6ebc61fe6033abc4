/*
 * Puts a unit of work into the foreground. It looks up the work's spec by the string form of id
 * and refuses if the spec is missing or already finished. It then passes the id and info to
 * startForeground and sends the system foreground dispatcher an intent to post the notification.
 */
package unnamed

import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.model.generationalId
import java.util.UUID
import java.util.concurrent.Callable

/** setForeground of work id (kind 2): runs it in the foreground with info and posts its notification. */
class SetForegroundCall(private val updater: ForegroundUpdater, private val id: UUID, private val info: ForegroundInfo, private val context: Context, kind: Int) :
    Callable<Any?> {
    override fun call(): Any? {
        val workSpecId = id.toString()
        // A missing spec and a finished one, checked on the next line, both throw
        // IllegalStateException with the same message. In either case no notification is sent.
        val spec = updater.c.getWorkSpec(workSpecId) ?: throw IllegalStateException(
            "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
        )
        check(!spec.state.isFinished) { "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result." }
        updater.b.startForeground(workSpecId, info)
        // The intent carries the spec's generational id, which is the id together with its
        // generation. This lets the dispatcher tell separate runs of the same work apart.
        context.startService(SystemForegroundDispatcher.createNotifyIntent(context, spec.generationalId(), info))
        return null
    }
}
