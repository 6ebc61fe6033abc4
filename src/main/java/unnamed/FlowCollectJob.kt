/*
 * Provides Compose pointer-input helpers and one sequence builder. awaitGestures repeats a gesture
 * block and waits for all pointers to lift between rounds. awaitPressRelease reports a press and
 * its release. awaitTapOrCancel fires a callback after a gesture unless the slop helper reports it
 * handled or a selection is present. awaitLongPressResult records in a ref how a long press ended.
 * yieldUntilNull drains an item source into a sequence.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitAllPointersUp
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastAny
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import android.view.MotionEvent
import androidx.compose.foundation.gestures.awaitAllPointersUpWithSlopDetection

// Runs the gesture block repeatedly, waiting for all pointers to lift between runs.
internal suspend fun AwaitPointerEventScope.awaitGestures(
    context: CoroutineContext,
    block: suspend AwaitPointerEventScope.() -> Unit
) {
    while (context.isActive) {
        try {
            block()
            awaitAllPointersUp(PointerEventPass.Final)
        } catch (e: CancellationException) {
            if (!context.isActive) {
                throw e
            }
            awaitAllPointersUp(PointerEventPass.Final)
        }
    }
}

// Notifies the listener on the first down and again once that pointer is no longer pressed.
internal suspend fun AwaitPointerEventScope.awaitPressRelease(pressListener: PressListener) {
    val down = awaitFirstDown(requireUnconsumed = false)
    pressListener.onPress()
    // The loop also ends when the down pointer is no longer reported in an event at all.
    do {
        val event = awaitPointerEvent()
    } while (event.changes.fastAny { it.id == down.id && it.pressed })
    pressListener.onRelease()
}

/**
 * Items are yielded in order, and the first null stops the loop without being yielded.
 */
internal suspend fun SequenceScope<Any>.yieldUntilNull(source: ItemSource) {
    var item = source.next()
    while (item != null) {
        yield(item)
        item = source.next()
    }
}

internal suspend fun AwaitPointerEventScope.awaitTapOrCancel(state: SelectionContainerState, callback: Invokable0) {
    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Main)
    val handled = awaitAllPointersUpWithSlopDetection(down, PointerEventPass.Initial)
    // The callback runs only if the slop helper returns false and state.e() returns null.
    if (!handled && state.e() == null) {
        callback.invoke()
    }
}

/**
 * Checks run in order: all pointers up, then deep press, then consumed or out of bounds. A press
 * that is both up and deep therefore ends as LongPressEnded.
 */
internal suspend fun AwaitPointerEventScope.awaitLongPressResult(pass: PointerEventPass, result: ObjectRef) {
    while (true) {
        val event = awaitPointerEvent(pass)
        if (event.changes.fastAll { it.changedToUp() }) {
            result.element = LongPressEnded(event.changes[0])
            return
        }
        if (event.classification == MotionEvent.CLASSIFICATION_DEEP_PRESS) {
            result.element = DeepPressEnded.INSTANCE
            return
        }
        if (event.changes.fastAny { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
            result.element = LongPressCanceled.INSTANCE
            return
        }
        // A second check on the Final pass cancels the press if another handler consumed a change.
        val consumeCheck = awaitPointerEvent(PointerEventPass.Final)
        if (consumeCheck.changes.fastAny { it.isConsumed }) {
            result.element = LongPressCanceled.INSTANCE
            return
        }
    }
}
