/*
 * Drives gesture suspend functions without a composition: EventSource serves queued pointer
 * events, and drive starts a block as a coroutine on the calling thread and rethrows its outcome.
 * awaitPointerEvent never suspends, so each block finishes or fails inside drive. An empty queue
 * throws CancellationException and cancels the optional job, which ends otherwise endless gesture
 * loops. event() builds one-pointer changes whose timestamps advance 10 ms each through the shared
 * time field. The last test covers yieldUntilNull inside a sequence and repeatSuspendJob awaiting
 * a deferred.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.CompletableDeferred

/** The gesture loops of FlowCollectJob.kt driven by a queue of pointer events, and repeatSuspendJob. */
class FlowCollectJobTest {
    /** Hands out queued events; when they run out it cancels job and waits. */
    private class EventSource(events: List<PointerEvent>, val job: Job? = null) : AwaitPointerEventScope {
        /**
         * Events come out in list order, each once.
         */
        private val queue = ArrayDeque(events)
        /**
         * Replaced by each event handed out; starts as an event with no changes.
         */
        override var currentEvent = PointerEvent(emptyList())
        override val size = IntSize(100, 100)
        override val density = 1f
        override val fontScale = 1f
        /**
         * A touchSlop of 8 is what the slide from x 10 to x 60 in the tap test exceeds.
         */
        override val viewConfiguration = object : ViewConfiguration {
            override val longPressTimeoutMillis = 500L
            override val doubleTapTimeoutMillis = 300L
            override val doubleTapMinTimeMillis = 40L
            override val touchSlop = 8f
        }

        override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent {
            // Once the queue is empty, cancels job if one was given and throws, so loops that
            // would await forever end here.
            val event = queue.removeFirstOrNull() ?: run { job?.cancel(); throw CancellationException("no more events") }
            currentEvent = event
            return event
        }
    }

    /**
     * Shared by every event built in one test; each event() call moves it on by 10.
     */
    private var time = 0L

    /** Runs block in the scope as pointer input does: a restricted coroutine started on its own. */
    private fun AwaitPointerEventScope.drive(block: suspend AwaitPointerEventScope.() -> kotlin.Unit) {
        // The completion stores the result, and outcome!! needs the block to finish before
        // startCoroutine returns.
        var outcome: Result<kotlin.Unit>? = null
        block.startCoroutine(this, kotlin.coroutines.Continuation(EmptyCoroutineContext) { outcome = it })
        outcome!!.getOrThrow()
    }

    /**
     * wasPressed defaults to the opposite of pressed, making a plain press follow a release and
     * vice versa; the previous position is always (10, 10), so x sets the move.
     */
    private fun event(pressed: Boolean, x: Float = 10f, wasPressed: Boolean = !pressed, consumed: Boolean = false): PointerEvent {
        time += 10
        // The change has uptime time and previous uptime time - 10, for example 20 and 10 for the
        // second event.
        val change = PointerInputChange(PointerId(1), time, Offset(x, 10f), pressed, time - 10, Offset(10f, 10f), wasPressed, consumed)
        return PointerEvent(listOf(change))
    }

    @Test
    fun gesturesRepeatPressAndReleaseUntilCancelled() {
        val heard = mutableListOf<String>()
        val listener = object : PressListener {
            override fun onPress() { heard += "down" }
            override fun onRelease() { heard += "up" }
        }
        val job = Job()
        // Two press-release cycles; the held second press, with wasPressed true, must not give a
        // second "down".
        val events = listOf(event(true), event(true, wasPressed = true), event(false), event(true), event(false))
        val error = runCatching {
            // awaitGestures repeats the block until the job is cancelled, here by the exhausted
            // event source.
            EventSource(events, job).drive { awaitGestures(job) { awaitPressRelease(listener); Unit.INSTANCE } }
        }.exceptionOrNull()
        // Four callbacks, one down and one up per cycle; the failure is the source's
        // CancellationException.
        assertEquals(listOf("down", "up", "down", "up"), heard)
        assertTrue(error is CancellationException)
    }

    @Test
    fun tapClearsOnlyWithoutDragAndLongPressEnds() {
        var taps = 0
        val idle = SelectionContainerState(SelectionRegistrar(), null) { it }
        // A press and release with no dragging handle and no movement counts as a tap.
        EventSource(listOf(event(true), event(false))).drive { awaitTapOrCancel(idle) { taps++ } }
        val dragging = SelectionContainerState(SelectionRegistrar(), null) { it }
        dragging.draggingHandle = "start"
        // With draggingHandle set, the same press and release is not a tap.
        EventSource(listOf(event(true), event(false))).drive { awaitTapOrCancel(dragging) { taps++ } }
        // a pointer that slides past the slop is a drag, not a tap
        EventSource(listOf(event(true), event(true, x = 60f, wasPressed = true), event(false))).drive { awaitTapOrCancel(idle) { taps++ } }
        // Only the first of the three sequences counted.
        assertEquals(1, taps)

        // Receives the result of each awaitLongPressResult call.
        val result = ObjectRef()
        val up = event(false)
        // A release as the first event gives LongPressEnded carrying that very change.
        EventSource(listOf(up)).drive { awaitLongPressResult(PointerEventPass.Main, result) }
        assertSame(up.changes[0], (result.element as LongPressEnded).change)
        // A held pointer whose change is consumed gives LongPressCanceled.
        EventSource(listOf(event(true, wasPressed = true), event(true, wasPressed = true, consumed = true))).drive { awaitLongPressResult(PointerEventPass.Main, result) }
        assertSame(LongPressCanceled.INSTANCE, result.element)
        // A held pointer moved to x 500, past both the slop and the 100-pixel width, also gives
        // LongPressCanceled.
        EventSource(listOf(event(true, x = 500f, wasPressed = true))).drive { awaitLongPressResult(PointerEventPass.Main, result) }
        assertSame(LongPressCanceled.INSTANCE, result.element)
    }

    @Test
    fun sequenceStopsAtFirstNullAndSuspendJobWaits() = runBlocking {
        val items = listOf("a", "b", null, "c").iterator()
        // Values are yielded until the first null; "c" after it is never read.
        assertEquals(listOf("a", "b"), sequence { yieldUntilNull { items.next() } }.toList())

        val value = CompletableDeferred<Any?>()
        coroutineScope {
            // Completes the deferred 20 ms later, so repeatSuspendJob must wait and then return
            // its value.
            launch { delay(20); value.complete("done") }
            assertEquals("done", repeatSuspendJob(value))
        }
    }
}
