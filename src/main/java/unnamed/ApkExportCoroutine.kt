/*
 * Copies an installed app's APK to a chosen content URI, showing a progress dialog and then a
 * toast for the result. It also has two coroutine helpers for Compose. collectWithLifecycle writes
 * a flow's values into produced state while a lifecycle stays active enough. runRecomposer adds a
 * recomposer's info to a shared running set, invalidates its compositions and runs a block. Its
 * cleanup disposes the snapshot observer, resets shared fields under a lock and removes the info
 * from the set.
 */
package unnamed

import android.content.pm.ApplicationInfo
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.aistra.hail.HailApp
import com.aistra.hail.R
import com.aistra.hail.ui.apps.AppsFragment
import com.aistra.hail.ui.main.MainActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import java.io.FileInputStream
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal suspend fun exportApkFile(app: ApplicationInfo, obj: AppsFragment, uri1: Uri) {
    // Both streams are closed by use even when the copy throws. The "rwt" mode truncates the
    // target, so a shorter APK leaves no old trailing bytes. If openOutputStream returns null,
    // nothing is copied and the function returns without error.
    FileInputStream(app.sourceDir)
        .use { appInputStream ->
            (obj.requireActivity() as MainActivity).contentResolver
                .openOutputStream(uri1, "rwt")
                ?.use { output ->
                    withContext(Dispatchers.IO) {
                        appInputStream.copyTo(output)
                    }
                }
        }
}

internal suspend fun exportApkWithDialog(str: String, appsFragment: AppsFragment, uri1: Uri) {
    // An unknown package ends the call here, before any dialog or toast appears.
    val app = AppHelper.getApplicationInfo2(AppHelper.INSTANCE, str) ?: return
    // The dialog cannot be dismissed by the user, so it stays up until the dismiss below runs
    // after either outcome.
    val dialog = MaterialAlertDialogBuilder(appsFragment.requireActivity() as MainActivity)
        .setView(R.layout.dialog_progress)
        .setCancelable(false)
        .show()

    runCatching {
        withContext(Dispatchers.IO) {
            exportApkFile(app, appsFragment, uri1)
        }
    }.onSuccess {
        Toast.makeText(
            HailApp.app,
            HailApp.app.getString(R.string.msg_extract_apk, uri1.toString()),
            Toast.LENGTH_SHORT
        ).show()
    }.onFailure {
        // If the exception has no localized message, the toast shows "Unknown" instead.
        Toast.makeText(
            HailApp.app,
            HailApp.app.getString(
                R.string.operation_failed,
                it.localizedMessage ?: "Unknown"
            ), Toast.LENGTH_LONG
        ).show()
    }
    dialog.dismiss()
}

// Feeds the flow into the produced state while the lifecycle is at least in minActiveState.
internal suspend fun <T> ProduceStateScope<T>.collectWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    context: CoroutineContext,
    flow: Flow<T>
) {
    // repeatOnLifecycle starts this block each time the lifecycle reaches minActiveState and
    // cancels it when it drops below. Each restart therefore collects the flow again from a new
    // collect call.
    lifecycle.repeatOnLifecycle(minActiveState) {
        // With an empty context, collection runs directly in the repeatOnLifecycle coroutine and
        // skips a context switch.
        if (context == EmptyCoroutineContext) {
            flow.collect { value = it }
        } else {
            withContext(context) {
                flow.collect { value = it }
            }
        }
    }
}

internal suspend fun CoroutineScope.runRecomposer(
    recomposer: RecomposerRunner,
    block: suspend CoroutineScope.(androidx.compose.runtime.MonotonicFrameClock) -> Unit,
    parentFrameClock: androidx.compose.runtime.MonotonicFrameClock
) {
    // The calling job is captured here so that cleanup can tell whether recomposer.d still refers
    // to this run.
    val callingJob = coroutineContext.job
    RecomposerRunner.A(recomposer, callingJob)
    // The observer is disposed in the finally block, so it never outlives this call.
    val unregisterApplyObserver = Snapshot.registerApplyObserver(SnapshotApplyObserver(11, recomposer))
    val info = recomposer.y

    // Adds this recomposer's info to the shared running set, retrying until the update wins.
    val running = RecomposerRunner.z
    var current: PersistentOrderedSet
    var updated: PersistentOrderedSet
    // If info is already present, updated is the same object as current and the loop exits without
    // writing. Otherwise, appending b to {a} relinks a to (a's previous, b) and b to (a,
    // END_OF_CHAIN). The first element stays a and the last becomes b.
    do {
        current = running.value as PersistentOrderedSet
        val links = current.hashMap
        updated = if (links.containsKey(info)) {
            current
        } else if (current.isEmpty()) {
            // In an empty set, info becomes both first and last, with no neighbours on either
            // side.
            PersistentOrderedSet(info, info, links.withLinks(info, Links(PersistentOrderedSet.END_OF_CHAIN, PersistentOrderedSet.END_OF_CHAIN)))
        } else {
            val last = current.lastElement
            val lastLinks = links.get(last)!!
            // Appends info after current.lastElement, repointing that entry's link to info and linking info
            // back to it.
            PersistentOrderedSet(current.firstElement, info, links.withLinks(last, Links(lastLinks.previous, info)).withLinks(info, Links(last, PersistentOrderedSet.END_OF_CHAIN)))
        }
    } while (current !== updated && !running.compareAndSetOrAssign(current, updated))

    try {
        // Every registered composition is invalidated so that each one recomposes once the block
        // drives frames.
        val compositions = RecomposerRunner.z(recomposer)
        for (index in 0 until compositions.size) {
            (compositions.get(index) as UiComposer).invalidateAll()
        }
        // coroutineScope waits for all children launched by block before the finally block runs.
        coroutineScope {
            block(parentFrameClock)
        }
    } finally {
        unregisterApplyObserver.dispose()
        // The check and reset of d happen under the same monitor, so d is cleared only if no later
        // run has replaced it.
        synchronized(recomposer.c) {
            if (recomposer.d === callingJob) {
                recomposer.d = null
            }
            recomposer.D()
        }
        RunningRecomposers.remove(recomposer.y)
    }
}
