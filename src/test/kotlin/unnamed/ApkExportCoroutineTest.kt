/*
 * Exercises, under Robolectric, APK export from the apps fragment to a file URI, a lifecycle-gated
 * flow collection into a produce-state scope, and runRecomposer's registration in a shared set.
 * The export test installs a fake package whose sourceDir is a temp file. It then checks the
 * dialog, the copied bytes and the toasts for a good copy, a deleted source and an unknown
 * package. The lifecycle test moves a LifecycleRegistry by hand and idles the main looper after
 * each change so the collector on Dispatchers.Main.immediate catches up. The recomposer test holds
 * two runs open on a deferred to watch registration, the running check, snapshot work and cleanup.
 */
package unnamed

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.aistra.hail.HailApp
import com.aistra.hail.R
import com.aistra.hail.ui.apps.AppsFragment
import com.aistra.hail.ui.main.MainActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** APK export from the apps screen, collectWithLifecycle and runRecomposer. */
@RunWith(RobolectricTestRunner::class)
class ApkExportCoroutineTest {
    /**
     * Runs the tasks queued on Robolectric's paused main looper, so coroutines dispatched to Main
     * progress before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun exportsTheApkBehindAProgressDialogAndToasts() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The cast below needs navigate(1) to leave an AppsFragment in the container; any other
        // fragment fails with ClassCastException.
        activity.navigate(1)
        val fragment = activity.fragmentManager.findFragmentById(activity.container.id) as AppsFragment
        // The 5000 source bytes cycle through every byte value, so they differ from the target's
        // 9000 zeros.
        val apk = File.createTempFile("app", ".apk").apply { writeBytes(ByteArray(5000) { it.toByte() }) }
        val info = PackageInfo().apply {
            packageName = "test.app"
            applicationInfo = ApplicationInfo().apply { packageName = "test.app"; sourceDir = apk.path }
        }
        // The shadow package manager now resolves "test.app" to the temp file's path, the path the
        // export reads.
        shadowOf(activity.packageManager).installPackage(info)
        // The target starts longer than the source, so the byte equality below holds only if the
        // export truncates rather than overwriting in place.
        val target = File.createTempFile("out", ".apk").apply { writeBytes(ByteArray(9000)) }
        val uri = Uri.fromFile(target)

        // runBlocking returns only after the suspend export ends, so the latest dialog is the
        // progress dialog it showed.
        runBlocking { exportApkWithDialog("test.app", fragment, uri) }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(shadowOf(dialog).hasBeenDismissed())
        assertFalse(shadowOf(dialog).isCancelable)
        assertTrue(apk.readBytes().contentEquals(target.readBytes())) // "rwt": the longer old content is gone
        // The success toast formats msg_extract_apk with the URI's string form.
        assertEquals(HailApp.app.getString(R.string.msg_extract_apk, uri.toString()), ShadowToast.getTextOfLatestToast())

        // With the source gone the second export fails; the failure toast begins with
        // operation_failed formatted with an empty argument.
        apk.delete()
        runBlocking { exportApkWithDialog("test.app", fragment, uri) }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(HailApp.app.getString(R.string.operation_failed, "")))
        // Two dialogs in total: a failing copy still showed its progress dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size)

        runBlocking { exportApkWithDialog("no.such.app", fragment, uri) }
        // The count stays at two, so an unknown package shows no dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }

    /**
     * Gives collectWithLifecycle a scope whose value reads and writes the given state and whose
     * context is the launching coroutine's.
     */
    private class Produced(state: MutableState<Any?>, override val coroutineContext: CoroutineContext) :
        ProduceStateScope<Any?>, MutableState<Any?> by state {
        /**
         * Suspends until cancellation, so onDispose is never called.
         */
        override suspend fun awaitDispose(onDispose: () -> kotlin.Unit): Nothing = awaitCancellation()
    }

    @Test
    fun collectWithLifecycleFeedsTheStateOnlyWhileStarted() {
        // Runs twice, once with a named context, to check that an extra context leaves the gating
        // unchanged.
        for (context in listOf(EmptyCoroutineContext, CoroutineName("other"))) {
            lateinit var registry: LifecycleRegistry
            // The owner reads registry lazily because the registry needs the owner at creation.
            val owner = object : LifecycleOwner { override val lifecycle get() = registry }
            registry = LifecycleRegistry.createUnsafe(owner) // which holds owner weakly: kept to the end below
            registry.currentState = Lifecycle.State.CREATED
            val state = mutableStateOf<Any?>(0)
            val flow = MutableStateFlow(1)
            val job = CoroutineScope(Dispatchers.Main.immediate).launch {
                Produced(state, coroutineContext).collectWithLifecycle(registry, Lifecycle.State.STARTED, context, flow)
            }
            // In CREATED, below STARTED, the state keeps its initial 0 though the flow already
            // holds 1.
            idle()
            assertEquals(0, state.value)
            registry.currentState = Lifecycle.State.RESUMED; idle()
            assertEquals(1, state.value)
            // Collection stops before the flow becomes 2, so the state stays at 1.
            registry.currentState = Lifecycle.State.CREATED; flow.value = 2; idle()
            assertEquals(1, state.value)
            // Restarting collection delivers the StateFlow's current value, 2, at once.
            registry.currentState = Lifecycle.State.STARTED; idle()
            assertEquals(2, state.value)
            // DESTROYED ends the collection and with it the launched job.
            registry.currentState = Lifecycle.State.DESTROYED; idle()
            assertTrue(job.isCompleted)
            java.lang.ref.Reference.reachabilityFence(owner)
        }
    }

    @Test
    fun runRecomposerRegistersItsJobAndInfoUntilItEnds() = runBlocking {
        // Each frame runs at once with time 0, so no real frame waits are needed.
        val clock = object : MonotonicFrameClock {
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(0)
        }
        val first = RecomposerRunner()
        val second = RecomposerRunner()
        val composer = UiComposer(OwnerView())
        // The restart group's scope is added to first's compositions; starting first must
        // invalidate it.
        composer.startRestartGroup(1)
        val scope = composer.endRestartGroup()
        first.compositions.add(composer)
        // Both blocks wait on gate, keeping both recomposers running until it completes.
        val gate = CompletableDeferred<kotlin.Unit>()
        val state = mutableStateOf(0)
        // The block receives the clock passed in, checked by identity.
        val running = launch { runRecomposer(first, { assertTrue(it === clock); gate.await(); Unit.INSTANCE }, clock) }
        val other = launch { runRecomposer(second, { gate.await(); Unit.INSTANCE }, clock) }
        // Lets both launched coroutines run up to gate.await.
        yield()
        // While both run, z's set holds first.y and then second.y, in start order.
        assertEquals(listOf(first.y, second.y), (RecomposerRunner.z.value as PersistentOrderedSet).toList())
        assertTrue(scope.invalid)
        assertEquals(Recomposer.State.Idle, first.state)
        // A second run of a recomposer that is already running throws at once; runCatching
        // captures the message.
        assertEquals("Recomposer already running", runCatching { runRecomposer(first, { Unit.INSTANCE }, clock) }.exceptionOrNull()?.message)
        // Applying a snapshot that writes state moves first from Idle to PendingWork.
        Snapshot.withMutableSnapshot { state.value = 1 }
        assertEquals(Recomposer.State.PendingWork, first.state)

        // Cancelling the run leaves first.d null and first Inactive, and removes only first.y from
        // the set.
        running.cancel(); running.join()
        assertNull(first.d)
        assertEquals(Recomposer.State.Inactive, first.state)
        assertEquals(listOf(second.y), (RecomposerRunner.z.value as PersistentOrderedSet).toList())
        first.invalidations.clear()
        // A write after cancellation adds no invalidations.
        Snapshot.withMutableSnapshot { state.value = 2 }
        assertTrue(first.invalidations.isEmpty()) // the apply observer is gone
        // Once the gate opens, second's block returns; that normal end also unregisters it and
        // empties the set.
        gate.complete(kotlin.Unit); other.join()
        assertTrue((RecomposerRunner.z.value as PersistentOrderedSet).isEmpty())
    }
}
