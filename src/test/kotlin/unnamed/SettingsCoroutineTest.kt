/*
 * Calls SettingsCoroutine directly as a continuation-passing function; in most calls a trailing
 * integer picks the kind of work, and the other arguments are cast to what that kind needs. start
 * passes a hand-made Continuation and completes a deferred with the direct return value or, if
 * COROUTINE_SUSPENDED came back, with what resumeWith later receives. run blocks on that deferred
 * for at most 5 seconds. Tests cover stream copying, styled clipboard text, a terminal command,
 * flow collection, blocks, deferreds, jobs, constraint tracking, interactions, drag, fling,
 * animation, scroll capture, preferences, popup placement, tooltips and wheel scrolling. Work
 * posted to the Robolectric main looper is driven by idling it by hand.
 */
package unnamed

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64
import android.view.View
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.snap
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import android.app.Activity
import android.view.WindowManager
import org.robolectric.RuntimeEnvironment
import com.aistra.hail.R
import com.aistra.hail.ui.main.MainActivity
import com.aistra.hail.ui.settings.SettingsFragment
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** SettingsCoroutine's kinds invoked with the objects they cast to. */
@RunWith(RobolectricTestRunner::class)
class SettingsCoroutineTest {
    /**
     * The Robolectric application, used for system services, preferences and views.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Starts g(value); the deferred gets the direct result or what the completion receives. */
    private fun start(task: SettingsCoroutine, value: Any? = null, context: CoroutineContext = EmptyContext.INSTANCE): CompletableDeferred<Any?> {
        val outcome = CompletableDeferred<Any?>()
        val completion = object : Continuation {
            override fun getContext(): CoroutineContext = context
            override fun resumeWith(result: Any?) { outcome.complete(result) }
        }
        // COROUTINE_SUSPENDED means the result arrives later through resumeWith; any other value
        // is the result itself.
        val direct = task.invoke(value, completion)
        if (direct !== CoroutineSingletons.COROUTINE_SUSPENDED) outcome.complete(direct)
        return outcome
    }

    /**
     * withTimeout turns a kind that never resumes into a failure after 5 seconds rather than a
     * hung test.
     */
    private fun run(task: SettingsCoroutine, value: Any? = null, context: CoroutineContext = EmptyContext.INSTANCE): Any? =
        runBlocking { withTimeout(5000) { start(task, value, context).await() } }

    @Test
    fun kind12CopiesTheStreamAndReturnsTheByteCount() {
        val bytes = ByteArray(20000) { it.toByte() }
        val source = File.createTempFile("src", null).apply { writeBytes(bytes) }
        val memory = ByteArrayOutputStream()
        // The copy returns the number of bytes moved as a Long, here all 20000.
        assertEquals(20000L, run(SettingsCoroutine(FileInputStream(source), memory, null, 12)))
        assertTrue(bytes.contentEquals(memory.toByteArray()))
        val target = File.createTempFile("dst", null)
        // The same copy into a file stream; use closes it before the file is read back.
        FileOutputStream(target).use { assertEquals(20000L, run(SettingsCoroutine(FileInputStream(source), it, null, 12))) }
        assertTrue(bytes.contentEquals(target.readBytes()))
    }

    @Test
    fun kind22PutsStyledTextWithSpanAnnotationsAndClearsForNull() {
        val clipboard = PlatformClipboard(PlatformClipboard.Manager(context))
        // The high 32 bits hold 1 and the low bits the raw bits of 12f; they come back below as
        // the byte 1 and the float 12f after tag 2.
        val sp12 = (1L shl 32) or java.lang.Float.floatToRawIntBits(12f).toLong()
        // Only colour, font size and weight are set; every other field is null or unspecified, and
        // the empty remainder of the parcel shows these are not written.
        val style = SpanStyle(Color(0xFF112233L), sp12, SpanStyle.Weight(700), null, null, null, TextUnit.Unspecified, null, null, Color.UNSPECIFIED, null, null)
        // The range covers "Hello", characters 0 to 5.
        run(SettingsCoroutine(clipboard, StyledText("Hello world", listOf(Range(style, 0, 5))), null, 22))
        val manager = context.getSystemService(ClipboardManager::class.java)!!
        val text = manager.primaryClip!!.getItemAt(0).text as Spanned
        assertEquals("Hello world", text.toString())
        // Exactly one Annotation span marks the style, keyed by the span-style name.
        val note = text.getSpans(0, text.length, Annotation::class.java).single()
        assertEquals("androidx.compose.text.SpanStyle", note.key)
        assertEquals(0 to 5, text.getSpanStart(note) to text.getSpanEnd(note))
        // The annotation value is a Parcel marshalled to bytes and Base64-encoded with flags 0.
        val bytes = Base64.decode(note.value, 0)
        val parcel = Parcel.obtain().apply { unmarshall(bytes, 0, bytes.size); setDataPosition(0) }
        // Each field is written as a tag byte, 1, 2 and 3, then its value.
        assertEquals(1.toByte(), parcel.readByte()); assertEquals(0xFF112233L, parcel.readLong())
        assertEquals(2.toByte(), parcel.readByte()); assertEquals(1.toByte(), parcel.readByte()); assertEquals(12f, parcel.readFloat())
        assertEquals(3.toByte(), parcel.readByte()); assertEquals(700, parcel.readInt())
        assertEquals(0, parcel.dataAvail())
        // A null text clears the primary clip rather than putting an empty one.
        run(SettingsCoroutine(clipboard, null, null, 22))
        assertFalse(manager.hasPrimaryClip())
    }

    @Test
    fun terminalRunsTheCommandOffTheMainThreadAndReportsCodeAndOutput() {
        ShizukuServer.start(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The cast below needs navigate(2) to leave a SettingsFragment in the container.
        activity.navigate(2)
        val fragment = activity.fragmentManager.findFragmentById(activity.container.id) as SettingsFragment
        // This call form shows no dialog.
        run(SettingsCoroutine(0, null, fragment, null))
        assertNull(ShadowDialog.getLatestDialog())
        val input = TextInputEditText(context).apply { setText("echo out; exit 3") }
        // Started rather than run, so the test can see it is still pending.
        val result = start(SettingsCoroutine(TerminalViews(input), fragment, null, 24))
        assertFalse(result.isCompleted) // the command runs on another thread; the report waits for the main one
        val dialog = runBlocking {
            // Idles the main looper every 10 ms until the report dialog appears, for up to 5
            // seconds.
            withTimeout(5000) { while (ShadowDialog.getLatestDialog() == null) { shadowOf(Looper.getMainLooper()).idle(); delay(10) } }
            ShadowDialog.getLatestDialog() as AlertDialog
        }
        assertTrue(result.isCompleted)
        // The title is operation_failed formatted with the exit code 3; the message is the
        // command's output.
        assertEquals(context.getString(R.string.operation_failed, "3"), shadowOf(dialog).title.toString())
        assertEquals("out", shadowOf(dialog).message.toString().trim())
        // The neutral button copies the output to the clipboard once the main looper runs.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("out", context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString().trim())
    }

    @Test
    fun flowKindsCollectIntoTheirCollectors() {
        val seen = mutableListOf<Any?>()
        // Kind 0 calls the function for each value in order.
        run(SettingsCoroutine(PackageFlow(flowOf(1, 2)), FunctionCollector { seen += it }, null, 0))
        assertEquals(listOf<Any?>(1, 2), seen)
        // Kind 1 leaves the last value, 2, in the collector.
        val latest = LatestValueCollector().also { run(SettingsCoroutine(PackageFlow(flowOf(1, 2)), it, null, 1)) }
        assertEquals(2, latest.latest)
        val state = mutableStateOf<Any?>(null)
        // Kind 11 writes each value into the state, ending at 8.
        run(SettingsCoroutine(flowOf(7, 8), state, null, 11))
        assertEquals(8, state.value)
        // Kind 7 collects into the collector passed as invoke's value.
        val collected = LatestValueCollector().also { run(SettingsCoroutine(FlowUpstream(flowOf(5)), null, 7), it) }
        assertEquals(5, collected.latest)
        // Kind 6 sends each value into the channelFlow's producer; toList returns once the block
        // has finished and the flow closes.
        val sent = runBlocking { channelFlow<Any?> { start(SettingsCoroutine(ChannelFlowSource(flowOf(3, 4)), null, 6), Producer(this)).await() }.toList() }
        assertEquals(listOf<Any?>(3, 4), sent)
    }

    @Test
    fun blockKindsPassTheirArgumentAndResult() {
        val seen = mutableListOf<Any?>()
        // Records the block's first argument and always returns "result".
        val block = Invokable2 { argument, _ -> seen.add(argument); "result" }
        // Kind 10 passes the ObjectRef's element.
        assertEquals("result", run(SettingsCoroutine(block, ObjectRef().apply { element = "ref" }, null, 10)))
        // Kind 9 passes the invoke value, null here.
        assertEquals("result", run(SettingsCoroutine(block, null, null, 9)))
        val scope = CoroutineScope { EmptyContext.INSTANCE }
        // Kind 19 passes the scope given as invoke's value and returns Unit, not the block's
        // result.
        assertEquals(Unit.INSTANCE, run(SettingsCoroutine(block, null, 19), scope))
        assertEquals("result", run(SettingsCoroutine(TextClassifier.NO_OP, block, null, 18)))
        // With a null classifier kind 18 skips the block and returns null, so only four arguments
        // are recorded.
        assertNull(run(SettingsCoroutine(null, block, null, 18)))
        assertEquals(listOf("ref", null, scope, TextClassifier.NO_OP), seen)
    }

    @Test
    fun kind13IsTrueOnlyForABooleanInTime() {
        // Kind 13 gives true only when the deferred completes with true; another value gives
        // false.
        assertEquals(true, run(SettingsCoroutine(CompletableDeferred<Any?>().apply { complete(true) }, null, 13)))
        assertEquals(false, run(SettingsCoroutine(CompletableDeferred<Any?>().apply { complete("yes") }, null, 13)))
        // A deferred that never completes also gives false, well within run's 5-second limit.
        assertEquals(false, run(SettingsCoroutine(CompletableDeferred<Any?>(), null, 13)))
    }

    @Test
    fun jobKindsWaitBeforeTheNextStep() {
        val job = Job(null)
        val signal = RendezvousSignal()
        // Kind 28 waits on the job, so it runs on another thread while this one completes the job.
        val done = Thread { run(SettingsCoroutine(job, signal, null, 28)) }.apply { start() }
        // Nothing is sent while the job is still active.
        assertNull(signal.channel.tryReceive().getOrNull())
        job.complete(Unit.INSTANCE)
        // Once the job completes, Unit is sent on the channel.
        assertEquals(Unit.INSTANCE, runBlocking { signal.channel.receive() })
        done.join(5000)
        val previous = Job(null)
        val sessions = mutableListOf<Any?>()
        // Kind 29 cancels the session's previous job and then calls the body once with the
        // session.
        run(SettingsCoroutine(Session(previous), SessionBody { session, _ -> sessions.add(session) }, null, 29))
        assertTrue(previous.isCancelled)
        assertEquals(1, sessions.size)
    }

    @Test
    fun kind3SendsTheConstraintStateAndUnregistersOnClose() {
        // Maps each broadcast to its "ok" extra; a null intent counts as false.
        val tracker = ConstraintTracker(context, IntentFilter("test.STATE")) { it?.getBooleanExtra("ok", false) ?: false }
        val controller = TrackerConstraint(tracker, 6)
        val states = Channel<Any?>(Channel.UNLIMITED)
        runBlocking {
            // Kind 3 sends constraint states into the channelFlow's producer until collection is
            // cancelled.
            val flow = channelFlow<Any?> { start(SettingsCoroutine(controller, null, 3), Producer(this)).await() }
            val collected = launch { flow.collect { states.send(it) } }
            // Before any broadcast the first state is not met, with the controller's reason 6.
            assertEquals(ConstraintsNotMet(6).reason, (states.receive() as ConstraintsNotMet).reason)
            // The broadcast reaches the receiver only when the main looper is idled.
            context.sendBroadcast(Intent("test.STATE").putExtra("ok", true)); ShadowLooper.idleMainLooper()
            assertEquals(ConstraintsMet.INSTANCE, states.receive())
            collected.cancel(); collected.join()
        }
        // After cancellation tracker.d is empty.
        assertTrue(tracker.d.isEmpty())
    }

    @Test
    fun interactionDragAndFlingKinds() {
        val source = MutableInteractionSource()
        val seen = Channel<Any?>(Channel.UNLIMITED)
        // Kind 20 keeps collecting the source's interactions and hands each to handle; it is
        // started, not awaited, because it does not end by itself.
        start(SettingsCoroutine(object : InteractionNode(source) { override fun handle(interaction: Any?, scope: CoroutineScope?) { seen.trySend(interaction) } }, null, 20), CoroutineScope { EmptyContext.INSTANCE })
        val press = PressInteraction.Press(Offset.Zero)
        // Kind 5 emits the press into the source, reaching the collector above.
        run(SettingsCoroutine(source, press, null, 5))
        assertEquals(press, runBlocking { withTimeout(5000) { seen.receive() } })
        val drag = DragState("scope")
        val log = mutableListOf<Any?>()
        // Kind 26 runs the block with drag's "scope" while isDragging is true; it is false again
        // afterwards.
        run(SettingsCoroutine(drag, Invokable2 { r, _ -> log.addAll(listOf(r, drag.isDragging.value)) }, null, 26))
        assertEquals(listOf<Any?>("scope", true, false), log + drag.isDragging.value)
        val fling = object : FlingBehavior { override suspend fun ScrollScope.performFling(initialVelocity: Float) = initialVelocity.also { log += it } }
        // The velocity 40 is packed as raw float bits; with the flag true the fling behaviour
        // receives -40.
        run(SettingsCoroutine(DragEnd(40f.toRawBits().toLong(), true), ScrollableNode(ScrollingLogic(ScrollableState { it }, true, fling)), null, 21))
        assertEquals(-40f, log.last())
    }

    @Test
    fun animateScrollAndTimeoutKinds() {
        // Frames run at once at the current time, so animations finish in one call.
        val clock = FrameClockElement(object : MonotonicFrameClock {
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(System.nanoTime())
        })
        val owner = AnimatableValue(Animatable(5f))
        // Kind 27 with a snap spec moves the value from 5 to 0 at once.
        run(SettingsCoroutine(AnimatedValueHolder(owner), snap<Any?>(), null, 27), null, clock)
        assertEquals(0f, owner.value())
        val capture = ScrollCapture(View(context), 100, { it }, ScrollCapture.Progress(ObservableState(true))).apply { f.c = 12.5f }
        var ran = false
        // Kind 8 resets capture.f.c to 0, sets capture.c.a to false and then runs the runnable.
        run(SettingsCoroutine(capture, Runnable { ran = true }, null, 8))
        assertEquals(listOf<Any?>(0f, false, true), listOf(capture.f.c, capture.c.a.value, ran))
        var scrolled: Any? = null
        // Kind 16 runs the block inside a scroll, handing it the ScrollScope.
        run(SettingsCoroutine(ScrollingLogic(ScrollableState { it }, true, object : FlingBehavior { override suspend fun ScrollScope.performFling(initialVelocity: Float) = 0f }), Invokable2 { scope, _ -> scrolled = scope; Unit.INSTANCE }, null, 16))
        assertTrue(scrolled is ScrollScope)
        // Kind 17 with no callback sends one ConstraintsNotMet with reason 7, then the flow ends.
        val sent = runBlocking { channelFlow<Any?> { start(SettingsCoroutine(null, Producer(this), null, 17)).await() }.toList() }
        assertEquals(7, (sent.single() as ConstraintsNotMet).reason) // ConstraintsNotMet after 1000 ms without a callback
    }

    @Test
    fun kind25StoresEachNewPairInThePreferences() {
        val prefs = context.getSharedPreferences("kind25", 0)
        // "skip" is the value already present when collection starts.
        val pairs = MutableStateFlow<Any?>("skip" to 1)
        // launchNow starts kind 25 at once, so it is collecting before the value changes.
        val job = launchNow(EmptyContext.INSTANCE, SettingsCoroutine(pairs, prefs, null, 25))
        pairs.value = "k" to 5
        // Each new pair is written to the preferences, polled for up to 5 seconds.
        runBlocking { withTimeout(5000) { while (prefs.getInt("k", 0) != 5) delay(5) } }
        pairs.value = "k" to null
        // A null value removes the key.
        runBlocking { withTimeout(5000) { while (prefs.contains("k")) delay(5) } }
        assertFalse(prefs.contains("skip")) // the current value when collection starts is passed over
        job.cancelImpl(java.util.concurrent.CancellationException())
    }

    @Test
    fun kind2MovesThePopupToItsAnchorEachFrameUntilCancelled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = View(activity).also { activity.setContentView(it) }
        val popup = PopupLayout(anchor, WindowManager.LayoutParams())
        activity.windowManager.addView(popup, popup.params)
        // Idling lets the window attach and lay out before positions are read.
        ShadowLooper.idleMainLooper()
        val job = Job(null)
        var frames = 0
        val clock = FrameClockElement(object : MonotonicFrameClock {
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
                // Frames 1 and 2 move the anchor; frame 3 cancels the job, though its onFrame
                // still runs.
                when (++frames) { 1 -> anchor.translationX = 30f; 2 -> anchor.translationY = 40f; else -> job.cancelImpl(java.util.concurrent.CancellationException()) }
                return onFrame(0)
            }
        })
        val context = job + clock
        // The same context is both scope and continuation context; kind 2 returns Unit after the
        // job is cancelled rather than throwing.
        assertEquals(Unit.INSTANCE, run(SettingsCoroutine(popup, null, 2), CoroutineScope { context }, context))
        val location = IntArray(2).also { anchor.getLocationOnScreen(it) }
        // After three frames the popup sits at the anchor's moved screen position.
        assertEquals(listOf(location[0], location[1], 3), listOf(popup.params.x, popup.params.y, frames))
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Test
    fun kind4ShowsTheTooltipWhileHoveredAndDismissesItOtherwise() {
        val visible = TooltipState(BasicTooltipState(initialIsVisible = true))
        // When the condition is false, kind 4 dismisses a tooltip that was visible.
        run(SettingsCoroutine(TooltipCondition { false }, visible, null, 4))
        assertFalse(visible.isVisible())
        val tooltip = TooltipState(BasicTooltipState(isPersistent = true))
        // When it is true, the persistent tooltip shows and the kind stays suspended.
        val shown = start(SettingsCoroutine(TooltipCondition { true }, tooltip, null, 4))
        assertEquals(listOf(true, false), listOf(tooltip.isVisible(), shown.isCompleted))
        tooltip.state.onDispose() // leaving composition ends the show
        runBlocking { withTimeout(5000) { shown.await() } }
    }

    @Test
    fun kinds15And14ScrollByEachWheelEventAndClearTheJobOnCancel() {
        var scrolled = 0f
        // Every delta scrolled adds to scrolled; density 2 converts the scroller's distances.
        val state = MouseWheelScroller(ScrollingLogic(ScrollableState { scrolled += it; it }, true, object : FlingBehavior { override suspend fun ScrollScope.performFling(initialVelocity: Float) = 0f }), Density(2f))
        // g starts as a job so that its reset to null on cancel can be seen.
        state.g = Job(null)
        val job = Job(null)
        // Each frame waits 1 ms, spreading the animated scroll over several frames.
        val context = job + FrameClockElement(object : MonotonicFrameClock {
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R { delay(1); return onFrame(System.nanoTime()) }
        })
        state.f.channel.trySend(MouseWheelScroll(5f, false)) // under the 12 px slop: scrolled at once
        // Kind 15 reads wheel events from the channel until its job is cancelled.
        val loop = start(SettingsCoroutine(state, null, 15), CoroutineScope { context }, context)
        fun waitFor(check: () -> Boolean) = runBlocking { withTimeout(5000) { while (!check()) delay(5) } }
        waitFor { scrolled == 5f }
        state.f.channel.trySend(MouseWheelScroll(100f, false)) // animated over frames
        // The animated 100 is added on top of the first 5 and checked within 0.01.
        waitFor { Math.abs(scrolled - 105f) < 0.01f }
        job.cancelImpl(java.util.concurrent.CancellationException())
        // Cancelling the job ends the loop, which leaves g null.
        waitFor { loop.isCompleted }
        assertNull(state.g)
    }
}
