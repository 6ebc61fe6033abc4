/*
 * Invokes WorkCoroutine kinds directly with the objects they cast to, completing a deferred from
 * either the direct return value or the later resumeWith. Here a ResultFailure passed to
 * resumeWith completes the deferred exceptionally, so a kind's failure is thrown out of run.
 * waitFor polls a condition for up to 5 seconds, idling the main looper between checks so
 * main-thread callbacks run. Kinds cover animation, sharing into a StateFlow, scroll capture,
 * lifecycle repeats, database invalidation triggers, stream copy, a classifier lock, a suspend
 * mutex, constraint tracking, foreground info and text selection.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.database.DatabaseUtils
import android.os.BatteryManager
import android.view.textclassifier.TextSelection
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.controllers.BatteryChargingController
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.compose.ui.text.TextRange
import java.util.UUID
import android.database.sqlite.SQLiteDatabase
import android.graphics.Point
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.ScrollCaptureSession
import android.view.Surface
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.snap
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import android.view.textclassifier.TextClassifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Consumer

/** The kinds of WorkCoroutine, invoked with the objects they cast to. */
@RunWith(RobolectricTestRunner::class)
class WorkCoroutineTest {
    /**
     * A frame clock that runs each frame at once, so animations finish within one run.
     */
    private val immediateClock = FrameClockElement(object : MonotonicFrameClock {
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(System.nanoTime())
    })

    /** Invokes block with input; the deferred gets its result. */
    private fun start(block: Invokable2, input: Any?, context: CoroutineContext = EmptyContext.INSTANCE): CompletableDeferred<Any?> {
        val done = CompletableDeferred<Any?>()
        val result = block.invoke(input, object : Continuation {
            override fun getContext() = context

            override fun resumeWith(result: Any?) {
                // Unwraps a failure so awaiting the deferred throws the kind's own exception.
                if (result is ResultFailure) done.completeExceptionally(result.exception) else done.complete(result)
            }
        })
        if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) done.complete(result)
        return done
    }

    private fun run(block: Invokable2, input: Any?, context: CoroutineContext = EmptyContext.INSTANCE): Any? =
        runBlocking { withTimeout(5000) { start(block, input, context).await() } }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check()) {
            // Throws IllegalStateException once 5 seconds have passed without the condition
            // holding.
            check(System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun kind0AnimatesToNewTargetAndTellsListener() {
        val owner = AnimatableValue(Animatable(0f))
        var seen: Any? = null
        val listener = mutableStateOf<Invokable1?>(Invokable1 { seen = it })
        // Kind 0 snaps the value from 0 to the new target 1 and passes the new value to the
        // listener.
        run(WorkCoroutine(1f, owner, mutableStateOf(snap<Float>()), listener, null, 0), null, immediateClock)
        assertEquals(1f, owner.value())
        assertEquals(1f, seen)
        seen = null
        // the same target again: no animation, no call
        run(WorkCoroutine(1f, owner, mutableStateOf(snap<Float>()), listener, null, 0), null, immediateClock)
        // The listener was not called for a target equal to the current value.
        assertEquals(null, seen)
    }

    @Test
    fun kinds4And5ShareUpstreamIntoStateFlow() {
        val shared = MutableStateFlow<Any?>(0)
        val template = WorkCoroutine(flowOf(1, 2, 3), shared, 0f, null, 4)
        // START collects the upstream into the shared flow, leaving its last value, 3.
        run(template, SharingCommand.START)
        assertEquals(3, shared.value)
        run(template, SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        // A reset writes the template's initial value 0f, a Float, not the Int 0 the flow began
        // with.
        assertEquals(0f, shared.value)
        val eager = MutableStateFlow<Any?>(0)
        // Eagerly shares at once, so the single value 7 arrives.
        run(WorkCoroutine(SharingStarted.Eagerly, flowOf(7), eager, 0f, null, 5), null)
        assertEquals(7, eager.value)
        // WhileSubscribed: shares while someone collects, resets to the initial value after
        val lazy = MutableStateFlow<Any?>(0)
        // Zero stop timeout and zero replay expiration, so sharing stops and resets as soon as the
        // last subscriber leaves.
        val job = launchNow(EmptyContext.INSTANCE, WorkCoroutine(SharingStarted.WhileSubscribed(0, 0), MutableStateFlow(5), lazy, 0f, null, 5))
        // No subscriber yet, so nothing has been shared.
        assertEquals(0, lazy.value)
        runBlocking { withTimeout(5000) { lazy.first { it == 5 } } }
        // After first() unsubscribes, the value goes back to the initial 0f.
        waitFor { lazy.value == 0f }
        job.cancelImpl(CancellationException())
    }

    @Test
    fun kind1ScrollsTheAreaIntoViewAndDrawsIt() {
        val capture = ScrollCapture(View(RuntimeEnvironment.getApplication()), 100, { it }, ScrollCapture.Progress(ObservableState(true)))
        val session = ScrollCaptureSession(Surface(SurfaceTexture(0)), Rect(0, 0, 100, 100), Point(0, 0))
        var drawn: Any? = null
        // The requested area, 150 to 250, lies below the session's 100-pixel surface.
        run(WorkCoroutine(capture, session, Rect(0, 150, 100, 250), Consumer<Rect> { drawn = it }, null, 1), null)
        // Kind 1 scrolls capture.f.c to 150, the area's top, and hands the rectangle to the
        // consumer.
        assertEquals(150f, capture.f.c)
        assertEquals(Rect(0, 150, 100, 250), drawn)
    }

    @Test
    fun kinds9And8RunTheBlockWhileStarted() {
        val registry = LifecycleRegistry.createUnsafe(object : LifecycleOwner {
            // Only the registry is used, so the owner's lifecycle is never read.
            override val lifecycle get() = throw UnsupportedOperationException()
        })
        val runs = AtomicInteger()
        registry.currentState = Lifecycle.State.STARTED
        // Kind 9 runs the block each time the state reaches STARTED.
        val done = start(WorkCoroutine(registry, Lifecycle.State.STARTED, Invokable2 { _, _ -> runs.incrementAndGet(); Unit.INSTANCE }, null, 9), CoroutineScope { EmptyContext.INSTANCE })
        waitFor { runs.get() == 1 }
        registry.currentState = Lifecycle.State.CREATED
        registry.currentState = Lifecycle.State.RESUMED
        // Falling to CREATED and rising to RESUMED runs the block a second time.
        waitFor { runs.get() == 2 }
        registry.currentState = Lifecycle.State.DESTROYED
        // DESTROYED completes the kind.
        waitFor { done.isCompleted }
    }

    @Test
    fun kind11SyncsTriggersAndReportsChangedTables() {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE apps (name TEXT)")
        db.execSQL("CREATE TABLE tags (name TEXT)")
        // Table order sets the indices: apps is 0 and tags is 1.
        val tracker = InvalidationTracker(SupportSQLiteDatabase(db), arrayOf("apps", "tags"))
        val seen = CopyOnWriteArrayList<Any?>()
        val context = Job(null)
        // Kind 11 sends sets of changed table names, limited here to tags, until the job is
        // cancelled.
        start(WorkCoroutine(tracker, intArrayOf(1), arrayOf("tags"), null, 11), FlowCollector<Any?> { seen.add(it) }, context)
        waitFor { seen.size == 1 }
        // The first emission, before any change, names tags.
        assertEquals(setOf("tags"), seen[0])
        // Syncing installs three temporary triggers on tags.
        assertEquals(3L, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM sqlite_temp_master WHERE type = 'trigger' AND tbl_name = 'tags'", null))
        tracker.i.value.value = intArrayOf(1, 0) // only apps changed
        // A change in the tags entry, index 1, gives a second emission.
        tracker.i.value.value = intArrayOf(1, 1)
        waitFor { seen.size == 2 }
        assertEquals(setOf("tags"), seen[1])
        context.cancelImpl(CancellationException())
        // After cancellation tracker.h.c[1] returns to 0 and tracker.h.a is true.
        waitFor { tracker.h.c[1] == 0L }
        assertEquals(true, tracker.h.a)
        db.close()
    }

    @Test
    fun kind6CopiesFileToFile() {
        val source = File.createTempFile("input", ".bin").apply { writeBytes(ByteArray(20000) { it.toByte() }) }
        val target = File.createTempFile("output", ".bin")
        FileInputStream(source).use { input ->
            FileOutputStream(target).use { output -> run(WorkCoroutine(input, output, null, 6), null) }
        }
        // Kind 6 copies all 20000 bytes in order.
        assertEquals(source.readBytes().toList(), target.readBytes().toList())
    }

    @Test
    fun kinds7And8RunUnderTheLock() {
        val owner = TextClassifierHolder(EmptyContext.INSTANCE, RuntimeEnvironment.getApplication())
        owner.f = TextClassifier.NO_OP
        val useClassifier = Invokable2 { classifier, _ -> classifier }
        // Kind 7 hands owner.f to the block and returns the block's result.
        assertSame(TextClassifier.NO_OP, run(WorkCoroutine(owner, useClassifier, null, 7), null))
        val lock = SuspendMutex()
        var handedOver = false
        val waiter = object : Continuation {
            override fun getContext() = EmptyContext.INSTANCE

            override fun resumeWith(result: Any?) {
                handedOver = true
            }
        }
        // the action finds the lock held (its attempt waits) and the release hands the lock on
        var heldDuringAction = false
        // Tries to take the lock while kind 8 holds it; COROUTINE_SUSPENDED shows it had to wait.
        val action = Invokable2 { _, _ -> heldDuringAction = lock.lock(waiter) === CoroutineSingletons.COROUTINE_SUSPENDED; Unit.INSTANCE }
        run(WorkCoroutine(lock, action, null, 8), null)
        assertEquals(true, heldDuringAction)
        // Releasing the lock after the action resumed the waiting continuation.
        assertEquals(true, handedOver)
    }

    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * Worker parameters that run every task on the calling thread; the progress and foreground
     * updaters return futures that are never set.
     */
    private fun params() = WorkerParameters(UUID.randomUUID(), Data.EMPTY, listOf(), WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run,
        WorkManagerTaskExecutor(Runnable::run), WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })

    /** A worker whose work and foreground info are the given futures. */
    private fun worker(work: SettableFuture<ListenableWorker.Result>, info: SettableFuture<ForegroundInfo>? = null) =
        object : ListenableWorker(app, params()) {
            override fun startWork() = work
            // Throws NullPointerException when no info future was given; only the foreground test
            // passes one.
            override fun getForegroundInfoAsync() = info!!
        }

    @Test
    fun kinds3And2StopTheDelegateOnceItsConstraintsAreUnmet() {
        // A tracker with a single charging controller; before any battery broadcast the device
        // does not count as charging.
        val tracker = WorkConstraintsTracker(listOf(BatteryChargingController(BatteryChargingTracker(app, WorkManagerTaskExecutor(Runnable::run)))))
        val spec = WorkSpec("id", "Delegate").copy(constraints = Constraints.Builder().setRequiresCharging(true).build())
        val work = SettableFuture.create<ListenableWorker.Result>()
        val delegate = worker(work)
        // With charging required but unmet, kind 3 throws ConstraintUnsatisfiedException.
        val stopped = assertThrows(ConstraintTrackingWorker.ConstraintUnsatisfiedException::class.java) {
            run(WorkCoroutine(ConstraintTrackingWorker(app, params()), delegate, tracker, spec, null, 3), null)
        }
        // The exception and the delegate both carry the charging stop reason, and the delegate's
        // work future is cancelled.
        assertEquals(listOf(WorkInfo.STOP_REASON_CONSTRAINT_CHARGING, WorkInfo.STOP_REASON_CONSTRAINT_CHARGING, true),
            listOf(stopped.stopReason, delegate.stopReason, work.isCancelled))
        // A sticky charging broadcast meets the constraint for the next run.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        val done = SettableFuture.create<ListenableWorker.Result>().apply { set(ListenableWorker.Result.success()) }
        // Now the delegate's already-set success result is returned.
        assertEquals(ListenableWorker.Result.success(), run(WorkCoroutine(ConstraintTrackingWorker(app, params()), worker(done), tracker, spec, null, 3), null))
    }

    @Test
    fun kind12RefusesAnImportantWorkerWithoutForegroundInfo() {
        // A foreground info future that completes with null.
        val info = SettableFuture.create<ForegroundInfo>().apply { set(null) }
        val error = assertThrows(IllegalStateException::class.java) {
            run(WorkCoroutine(worker(SettableFuture.create(), info), WorkSpec("id", "PlainWorker"), null, app, null, 12), null)
        }
        // The error names the worker class taken from the WorkSpec.
        assertEquals("Worker was marked important (PlainWorker) but did not provide ForegroundInfo", error.message)
    }

    @Test
    fun kind10AsksTheClassifierOnlyForAnUnfoldedRangeOfText() {
        val asked = mutableListOf<Any?>()
        val owner = TextClassifierHolder(EmptyContext.INSTANCE, app)
        owner.f = object : TextClassifier {
            // Records each request's start and end and always suggests 0 to 5.
            override fun suggestSelection(request: TextSelection.Request) = TextSelection.Builder(0, 5).build().also { asked += request.startIndex to request.endIndex }
        }
        var told: Any? = null
        val manager = SelectionContainerState(SelectionRegistrar(), owner, Invokable1 { told = it; Unit.INSTANCE }).apply { t = "pending" }
        // Three cases: a range 1 to 3, a collapsed range at 2, and empty text with a range past
        // its end.
        for ((text, range) in listOf("hello world" to TextRange(1, 3), "hello world" to TextRange(2), "" to TextRange(0, 1))) {
            // Each case returns Unit, whether or not the classifier was asked.
            assertEquals(Unit.INSTANCE, run(WorkCoroutine(manager, ObjectRef().apply { element = text }, ObjectRef().apply { element = range }, LongRef(), null, 10), null))
        }
        // A manager with no classifier owner.
        run(WorkCoroutine(SelectionContainerState(SelectionRegistrar(), null, Invokable1 { told = it; Unit.INSTANCE }), ObjectRef().apply { element = "hi" }, ObjectRef().apply { element = TextRange(0, 1) }, LongRef(), null, 10), null)
        // only the first asks; with no selectable registered for the id nothing is applied
        assertEquals(listOf<Any?>(1 to 3), asked)
        // The callback was never called, and manager.t keeps "pending".
        assertEquals(listOf<Any?>(null, "pending"), listOf(told, manager.t))
    }
}
