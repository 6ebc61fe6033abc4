package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.snap
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/** L7: the kinds of WorkCoroutine, invoked through g with the objects they cast to. */
@RunWith(RobolectricTestRunner::class)
class WorkCoroutineTest {
    private val immediateClock = FrameClockElement(object : MonotonicFrameClock {
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(System.nanoTime())
    })

    /** Invokes block with input and waits for its result. */
    private fun run(block: qm0, input: Any?, context: CoroutineContext = EmptyContext.INSTANCE): Any? {
        val done = CompletableDeferred<Any?>()
        val result = block.g(input, object : Continuation {
            override fun getContext() = context

            override fun resumeWith(result: Any?) {
                if (result is ResultFailure) done.completeExceptionally(result.exception) else done.complete(result)
            }
        })
        return if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) result else runBlocking { withTimeout(5000) { done.await() } }
    }

    @Test
    fun kind0AnimatesToNewTargetAndTellsListener() {
        val owner = qb(Animatable(0f))
        var seen: Any? = null
        val listener = mutableStateOf<mm0?>(mm0 { seen = it })
        run(WorkCoroutine(1f, owner, mutableStateOf(snap<Float>()), listener, null, 0), null, immediateClock)
        assertEquals(1f, owner.d())
        assertEquals(1f, seen)
        seen = null
        // the same target again: no animation, no call
        run(WorkCoroutine(1f, owner, mutableStateOf(snap<Float>()), listener, null, 0), null, immediateClock)
        assertEquals(null, seen)
    }

    @Test
    fun kinds4And5ShareUpstreamIntoStateFlow() {
        val shared = MutableStateFlow<Any?>(0)
        val template = WorkCoroutine(flowOf(1, 2, 3), shared, 0f, null, 4)
        run(template, SharingCommand.START)
        assertEquals(3, shared.value)
        run(template, SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        assertEquals(0f, shared.value)
        val eager = MutableStateFlow<Any?>(0)
        run(WorkCoroutine(x72.a, flowOf(7), eager, 0f, null, 5), null)
        assertEquals(7, eager.value)
    }

    @Test
    fun kind6CopiesFileToFile() {
        val source = File.createTempFile("in", ".bin").apply { writeBytes(ByteArray(20000) { it.toByte() }) }
        val target = File.createTempFile("out", ".bin")
        FileInputStream(source).use { input ->
            FileOutputStream(target).use { output -> run(WorkCoroutine(input, output, null, 6), null) }
        }
        assertEquals(source.readBytes().toList(), target.readBytes().toList())
    }

    @Test
    fun kinds7And8RunUnderTheLock() {
        val owner = yp1(EmptyContext.INSTANCE, RuntimeEnvironment.getApplication())
        owner.f = TextClassifier.NO_OP
        val useClassifier = qm0 { classifier, _ -> classifier }
        assertSame(TextClassifier.NO_OP, run(WorkCoroutine(owner, useClassifier, null, 7), null))
        val lock = rd1()
        var handedOver = false
        val waiter = object : Continuation {
            override fun getContext() = EmptyContext.INSTANCE

            override fun resumeWith(result: Any?) {
                handedOver = true
            }
        }
        // the action finds the lock held (its attempt waits) and the release hands the lock on
        var heldDuringAction = false
        val action = qm0 { _, _ -> heldDuringAction = lock.d(waiter) === CoroutineSingletons.COROUTINE_SUSPENDED; sp2.a }
        run(WorkCoroutine(lock, action, null, 8), null)
        assertEquals(true, heldDuringAction)
        assertEquals(true, handedOver)
    }
}
