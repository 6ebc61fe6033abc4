/*
 * Runs many small suspend bodies through a single continuation class, with kind choosing which
 * body runs. invoke asks create for a fresh copy and then runs invokeSuspend on that copy with
 * unit. create copies first and second into the copy, or puts invoke's argument into first for
 * some kinds. invokeSuspend is a state machine keyed by label: a body sets label before each
 * suspending call and, when resumed, checks the result and carries on from that point. Some bodies
 * store a scope or job in first so they can read it back after resuming. Kind 24 runs an entered
 * command and hands its exit code and output to a new kind-23 instance, which shows them on the
 * main dispatcher.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.SharedPreferences
import android.os.Build
import android.os.FileUtils
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import android.view.textclassifier.TextClassifier
import android.widget.TextView
import androidx.work.Logger
import kotlin.time.toDuration
import com.aistra.hail.R
import com.aistra.hail.ui.settings.SettingsFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.MutatePriority
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CompletableDeferred
import androidx.work.WorkInfo

/**
 * Suspend lambda shared by several call sites; [kind] selects which body runs.
 */
class SettingsCoroutine : SuspendLambda, Invokable2 {
    /**
     * Picks the body in create and invokeSuspend; set once in a constructor and never changed.
     */
    val kind: Int

    /** Resume point of the state machine; for kind 23 it holds the exit code to report. */
    var label = 0
    /**
     * Holds the body's input. create either copies it or fills it with the argument given to
     * invoke. Kinds 2, 14 and 15 overwrite it with the scope or job they need after resuming, and
     * kind 13 clears it before it waits.
     */
    var first: Any? = null
    /**
     * Captured object that create passes unchanged to every copy. The body casts it to the type
     * its kind expects, so a mismatched object fails with a ClassCastException only when the body
     * runs.
     */
    val second: Any?

    constructor(label: Int, first: String?, second: SettingsFragment?, completion: Continuation?) : super(2, completion) {
        // Kind 23 is fixed here, and label carries the exit code rather than a resume point. The
        // kind-23 body reads label once and never suspends.
        kind = 23
        // The exit code goes into label, so a nonzero value here does not mean a resumed state
        // machine.
        this.label = label
        this.first = first
        this.second = second
    }

    /**
     * Used by create for kinds whose input arrives through invoke. first stays null until create
     * assigns the invoke argument to it with also.
     */
    constructor(second: Any?, completion: Continuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
    }

    /**
     * Used by create for kinds that copy both first and second from the instance that was invoked.
     */
    constructor(first: Any?, second: Any?, completion: Continuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Builds a fresh instance through create and runs it with unit; kind 23 returns unit
     * whatever invokeSuspend returned.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        // Every kind runs invokeSuspend on the new copy with unit, so the first pass always sees
        // label 0 (except kind 23) and a successful result.
        val unit = Unit.INSTANCE
        when (kind) {
            // The cast only narrows the declared type. Kinds 3 and 6 are handed a Producer, kind 7
            // a FlowCollector, and all other kinds a CoroutineScope.
            3, 6 -> return (create(completion as Continuation?, value as Producer?) as SettingsCoroutine).invokeSuspend(unit)
            7 -> return (create(completion as Continuation?, value as FlowCollector<Any?>?) as SettingsCoroutine).invokeSuspend(unit)
            23 -> {
                (create(completion as Continuation?, value as CoroutineScope?) as SettingsCoroutine).invokeSuspend(unit)
                return unit
            }
            else -> return (create(completion as Continuation?, value as CoroutineScope?) as SettingsCoroutine).invokeSuspend(unit)
        }
    }

    override fun create(completion: Continuation?, value: Any?): Continuation {
        // second is read once, so every branch below passes the same captured object to the copy.
        val captured = second
        return when (kind) {
            // Kinds 0 and 1 copy both fields. The copy starts at label 0 with the same source and
            // collector, so each invoke begins a fresh collection.
            0 -> SettingsCoroutine(first as PackageFlow?, captured as FunctionCollector?, completion, 0)
            1 -> SettingsCoroutine(first as PackageFlow?, captured as LatestValueCollector?, completion, 1)
            // For kinds 2, 3, 6, 7, 13, 14, 15, 19 and 20, the invoke argument becomes first of
            // the copy and replaces whatever first held here. For example, a kind-2 copy gets the
            // scope given to invoke.
            2 -> SettingsCoroutine(captured as PopupLayout?, completion, 2).also { it.first = value }
            3 -> SettingsCoroutine(captured as TrackerConstraint?, completion, 3).also { it.first = value }
            4 -> SettingsCoroutine(first as TooltipCondition?, captured as TooltipState?, completion, 4)
            5 -> SettingsCoroutine(first as MutableInteractionSource?, captured as Interaction?, completion, 5)
            6 -> SettingsCoroutine(captured as ChannelFlowSource?, completion, 6).also { it.first = value }
            7 -> SettingsCoroutine(captured as FlowUpstream?, completion, 7).also { it.first = value }
            8 -> SettingsCoroutine(first as ScrollCapture?, captured as Runnable?, completion, 8)
            9 -> SettingsCoroutine(first as Invokable2?, captured as PointerInputScope?, completion, 9)
            10 -> SettingsCoroutine(first as Invokable2?, captured as ObjectRef?, completion, 10)
            11 -> SettingsCoroutine(first as Flow<Any?>?, captured as MutableState<Any?>?, completion, 11)
            12 -> SettingsCoroutine(first as FileInputStream?, captured as OutputStream?, completion, 12)
            13 -> SettingsCoroutine(captured as CompletableDeferred<Any?>?, completion, 13).also { it.first = value }
            14 -> SettingsCoroutine(captured as WaitingChannel?, completion, 14).also { it.first = value }
            15 -> SettingsCoroutine(captured as MouseWheelScroller?, completion, 15).also { it.first = value }
            16 -> SettingsCoroutine(first as ScrollingLogic?, captured as Invokable2?, completion, 16)
            17 -> SettingsCoroutine(first as NetworkRequestConstraintController?, captured as Producer?, completion, 17)
            18 -> SettingsCoroutine(first as TextClassifier?, captured as Invokable2?, completion, 18)
            19 -> SettingsCoroutine(captured as Invokable2?, completion, 19).also { it.first = value }
            20 -> SettingsCoroutine(captured as InteractionNode?, completion, 20).also { it.first = value }
            21 -> SettingsCoroutine(first as DragEnd?, captured as ScrollableNode?, completion, 21)
            22 -> SettingsCoroutine(first as Clipboard?, captured as StyledText?, completion, 22)
            // Only kind 23 carries label into the copy, because for it label holds the exit code.
            // Every other copy starts at label 0.
            23 -> SettingsCoroutine(label, first as String?, captured as SettingsFragment?, completion)
            24 -> SettingsCoroutine(first as TerminalViews?, captured as SettingsFragment?, completion, 24)
            25 -> SettingsCoroutine(first as MutableStateFlow<Any?>?, captured as SharedPreferences?, completion, 25)
            26 -> SettingsCoroutine(first as DragState?, captured as Invokable2?, completion, 26)
            27 -> SettingsCoroutine(first as AnimatedValueHolder?, captured as AnimationSpec<Any?>?, completion, 27)
            28 -> SettingsCoroutine(first as Job?, captured as RendezvousSignal?, completion, 28)
            else -> SettingsCoroutine(first as Session?, captured as SessionBody?, completion, 29)
        }
    }

    /**
     * Each branch follows the same protocol. Label 0 checks the incoming result and starts the
     * work, setting label before every suspending call. If that call returns the suspended marker,
     * the marker is passed up, and the resume comes back here with the new label, where the result
     * is checked again and the body finishes.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    // First entry. label becomes 1 before collect, so that if collect suspends,
                    // the resume lands in branch 1 and only rethrows a failed result.
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val source = first as PackageFlow
                        val collector = second as FunctionCollector?
                        label = 1
                        if (source.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    // Resume after collection. A failed result is rethrown here; otherwise the
                    // body ends with unit.
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        // Any label other than 0 or 1 reaches here and throws.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit.INSTANCE
            }
            // Same shape as kind 0, but the collector is cast to LatestValueCollector.
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val source = first as PackageFlow
                        val collector = second as LatestValueCollector?
                        label = 1
                        if (source.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit.INSTANCE
            }
            2 -> {
                // The context is read once and reused for the policy check and the frame clock on
                // every pass of the loop below.
                val context = this.context
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        scope = first as CoroutineScope
                        if (!Scopes.isActive(scope)) {
                            return Unit.INSTANCE
                        }
                        // The frame callback is empty, so each wait only marks that a frame
                        // passed; the repositioning work happens in the loop after it.
                        val frameCallback = FrameCallbacks.EMPTY
                        // The scope is stored in first so that branch 1 can read it back after the
                        // frame wait resumes the body.
                        first = scope
                        label = 1
                        // If context.get(InfiniteAnimationPolicy.KEY) is non-null,
                        // Unreachable.infiniteAnimationPolicy() throws instead of waiting for a frame;
                        // this check runs before every wait.
                        if (context.get(InfiniteAnimationPolicy.KEY) != null) {
                            Unreachable.infiniteAnimationPolicy()
                            return null
                        }
                        // Waits for the next frame through the frame clock taken from the context.
                        // If the wait finishes without suspending, control falls into the loop
                        // directly.
                        if (Timing.frameClock(context).a(frameCallback, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        // Resume after a frame: the scope saved in first before the wait is
                        // restored before the loop runs again.
                        scope = first as CoroutineScope
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The loop keeps running without returning while each frame wait completes at
                // once, and leaves with the suspended marker the first time a wait suspends.
                do {
                    // Repositions the popup whenever its anchor moved on screen.
                    val popup = second as PopupLayout
                    // popup.F is the array that getLocationOnScreen overwrites in place. The old
                    // values are copied out first so that a move can be detected. For example, a
                    // stored (100, 200) that becomes (100, 240) makes popup.m() run.
                    val location = popup.F
                    // While the popup is detached, the stored location is left as it is and no
                    // repositioning happens.
                    if (popup.isAttachedToWindow) {
                        val oldX = location[0]
                        val oldY = location[1]
                        popup.p.getLocationOnScreen(location)
                        if (oldX != location[0] || oldY != location[1]) {
                            popup.m()
                        }
                    }
                    // The loop ends with unit as soon as Scopes.isActive(scope) is false, both before the
                    // first frame and after each one.
                    if (!Scopes.isActive(scope)) {
                        return Unit.INSTANCE
                    }
                    val frameCallback = FrameCallbacks.EMPTY
                    first = scope
                    label = 1
                    if (context.get(InfiniteAnimationPolicy.KEY) != null) {
                        Unreachable.infiniteAnimationPolicy()
                        return null
                    }
                } while (Timing.frameClock(context).a(frameCallback, this) !== suspended)
                return suspended
            }
            3 -> {
                // Bridges a tracker to a producer: it registers a listener, sends the current
                // constraint state, and keeps the registration until the producer closes.
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val producer = first as Producer
                        val controller = second as TrackerConstraint
                        // A new listener wraps this controller and producer. The same object is
                        // later handed to the unregister action, so the same listener that is
                        // added is the one removed.
                        val listener = TrackerListener(controller, producer)
                        val tracker = controller.tracker
                        // Adding the listener, reading the initial state and sending it all run
                        // under the tracker's lock, so two registrations cannot both see an empty
                        // listener set.
                        synchronized(tracker.c) {
                            // When add returns false, nothing is started or sent, but awaitClose
                            // below still runs.
                            if (tracker.d.add(listener)) {
                                // Only the first listener reads the state through a() into e, logs
                                // it and calls c(). Later listeners reuse the cached e.
                                if (tracker.d.size == 1) {
                                    tracker.e = tracker.a()
                                    Logger.get().debug(TrackerTags.TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
                                    tracker.c()
                                }
                                // Computed from the cached state. For example, when isUnmet holds,
                                // the producer receives ConstraintsNotMet carrying the
                                // controller's reason; otherwise it receives ConstraintsMet.
                                val state: ConstraintState = if (controller.isUnmet(tracker.e)) ConstraintsNotMet(controller.reason) else ConstraintsMet.INSTANCE
                                // trySend does not suspend, so the state is offered without
                                // blocking while the lock is held.
                                producer.trySend(state)
                            }
                        }
                        val owner = second as TrackerConstraint
                        // The unregister action passed to ProducerCalls.awaitClose is built from the same
                        // listener instance that was added above.
                        val unregister = RemoveListenerAction(owner, 4, listener)
                        // label is set before the wait so that the resume after the producer
                        // closes only rethrows a failed result.
                        label = 1
                        if (ProducerCalls.awaitClose(producer, unregister, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit.INSTANCE
            }
            4 -> {
                // Both objects are read before the label switch because the dismiss check after it
                // needs them on the first pass and on the resume path alike.
                val owner = first as TooltipCondition
                val controller = second as TooltipState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Suspends only when owner.check() holds; otherwise it falls straight through
                        // to the check below.
                        if (owner.check()) {
                            label = 1
                            // Shows the tooltip with MutatePriority.PreventUserInput and may
                            // suspend until show returns.
                            if (controller.show(MutatePriority.PreventUserInput, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // controller.dismiss() runs only if controller.isVisible() holds and owner.check() no
                // longer does once the wait is over.
                if (controller.isVisible() && !owner.check()) {
                    controller.dismiss()
                }
                return Unit.INSTANCE
            }
            5 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Emits the interaction in second into the interaction source in first,
                        // with label 1 as the resume point.
                        val source = first as MutableInteractionSource?
                        val target = second as Interaction?
                        label = 1
                        if (Interactions.emit(source, target, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit.INSTANCE
            }
            6 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The producer comes from the invoke argument, and the source's sendAll
                        // pushes its values into it.
                        val producer = first as Producer?
                        val source = second as ChannelFlowSource
                        label = 1
                        if (source.sendAll(producer, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit.INSTANCE
            }
            7 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Collects the upstream in second into the collector that invoke supplied
                        // as first.
                        val collector = first as FlowCollector<Any?>?
                        val source = second as FlowUpstream
                        label = 1
                        if (source.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit.INSTANCE
            }
            8 -> {
                val unit = Unit.INSTANCE
                // The scroll state is read before the switch because the steps after the animation
                // need it on both paths.
                val state = first as ScrollCapture
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Animates state.f by the negation of its current value c. For example, c
                        // = 48 gives an argument of -48.
                        val animation = state.f
                        label = 1
                        val moved = animation.a(0.0f - animation.c, this)
                        // The result of a() is mapped to unit unless it is the suspended marker,
                        // so the body suspends only when the animation call suspends.
                        if ((if (moved !== suspended) unit else moved) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Only after the animation completes is state.c.a set to false, and then the
                // captured Runnable runs, in that order.
                state.c.a.setValue(false)
                (second as Runnable).run()
                return unit
            }
            9 -> {
                // outcome starts as the suspended marker. Whatever the block returns replaces it,
                // so a block that suspends makes this body return the marker.
                var outcome: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val block = first as Invokable2
                        val argument = second as PointerInputScope?
                        label = 1
                        // The block gets the PointerInputScope and this continuation, and its own
                        // return value becomes the body's result.
                        val returned = block.invoke(argument, this)
                        if (returned !== outcome) {
                            outcome = returned
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        // On resume, the block's result is returned as the body's result.
                        outcome = result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            10 -> {
                var outcome: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val block = first as Invokable2
                        // The argument is read from ObjectRef.element when the body starts, so a
                        // later change to element is not seen by this call.
                        val argument = (second as ObjectRef).element
                        label = 1
                        val returned = block.invoke(argument, this)
                        if (returned !== outcome) {
                            outcome = returned
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            11 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val source = first as Flow<Any?>
                        // The collector wraps second in StateWriterCollector before collecting from first.
                        val collector = StateWriterCollector(second as MutableState<Any?>?, 1)
                        label = 1
                        if (source.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit.INSTANCE
            }
            12 -> {
                // Copies the input stream into the output stream and returns the byte count.
                val output = second as OutputStream
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Three paths: FileUtils.copy when SdkChecks.hasFileUtilsCopy is set, WorkCoroutine on the AppDispatchers.IO
                        // dispatcher when the output is a FileOutputStream, otherwise a manual
                        // buffered copy.
                        val useFileUtils = SdkChecks.hasFileUtilsCopy
                        val input: InputStream = first as FileInputStream
                        if (useFileUtils) {
                            // FileUtils.copy returns the byte count it copied, and that count
                            // becomes the result without suspending.
                            outcome = FileUtils.copy(input, output)
                        } else if (output is FileOutputStream) {
                            label = 1
                            // The copy runs through WorkCoroutine on AppDispatchers.IO, and label
                            // 1 lets the resume return the value that comes back from that
                            // dispatcher.
                            outcome = CoroutineCalls.withContext(AppDispatchers.IO, WorkCoroutine(input, output, null, 6), this)
                            if (outcome === suspended) {
                                outcome = suspended
                            }
                        } else {
                            // Manual copy with an 8192-byte buffer until read returns a negative
                            // count. For example, a 10000-byte stream writes 8192 and then 1808
                            // bytes, and the body returns 10000.
                            val buffer = ByteArray(8192)
                            var read = input.read(buffer)
                            var total = 0L
                            while (read >= 0) {
                                output.write(buffer, 0, read)
                                total += read.toLong()
                                read = input.read(buffer)
                            }
                            outcome = total
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            13 -> {
                // Waits up to 500 ms for the result; any failure yields false.
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var failure: Throwable? = null
                var value: Any? = null
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The deferred whose result is awaited. first is cleared before waiting,
                        // so nothing stays referenced across the suspension.
                        val channel = second as CompletableDeferred<Any?>?
                        try {
                            // The wait is capped at 500 milliseconds.
                            val timeout = 500L.toDuration(kotlin.time.DurationUnit.MILLISECONDS)
                            // AwaitLambda wraps the deferred and runs inside withTimeoutOrNull
                            // with the 500 ms limit.
                            val block = AwaitLambda(channel, null, 0)
                            first = null
                            label = 1
                            // If the wait returns null, the Boolean cast below fails and the body
                            // returns false.
                            value = Timing.withTimeoutOrNull(timeout, block, this)
                            if (value === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            ResultChecks.throwOnFailure(result)
                            // On resume, the value produced by the timed wait is taken as the
                            // candidate result.
                            value = result
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Any failure, and any value that is not a Boolean (null included), becomes a
                // ResultFailure; when Results.exceptionOrNull reports one, false is returned instead.
                val outcome: Any? = if (failure != null) {
                    ResultFailure(failure)
                } else {
                    try {
                        value as Boolean
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                // A successful Boolean is returned as is. For example, true stays true, while a
                // thrown failure or a null both end as false.
                if (Results.exceptionOrNull(outcome) == null) {
                    return outcome
                }
                return false
            }
            14 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val job: Job
                var value: Any? = null
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // A helper job running FrameLoopLambda is launched in the scope from
                        // first, alongside the wait, and lives until this body cancels it.
                        job = CoroutineBuildersKt.launch(first as CoroutineScope?, null, null, FrameLoopLambda(2, null, 0), 3)
                        try {
                            val source = second as WaitingChannel
                            // The job replaces the scope in first so that the resume at label 1
                            // can cancel it.
                            first = job
                            label = 1
                            // The value received from the channel is the event this body returns
                            // after cancelling the job.
                            value = source.receive(this)
                            if (value === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // job.cancel(null) is called on every exit path, including a failed resume
                            // and a failed cast of the value, so the launched job never outlives
                            // this body.
                            job.cancel(null)
                            throw e
                        }
                    }
                    1 -> {
                        job = first as Job
                        try {
                            ResultChecks.throwOnFailure(result)
                            value = result
                        } catch (e: Throwable) {
                            job.cancel(null)
                            throw e
                        }
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val event: MouseWheelScroll?
                try {
                    // The received value must be a MouseWheelScroll or null. Any other type throws
                    // after the job is cancelled.
                    event = value as MouseWheelScroll?
                } catch (e: Throwable) {
                    job.cancel(null)
                    throw e
                }
                job.cancel(null)
                return event
            }
            15 -> {
                // The scroller is read before the switch because the cleanup of state.g on every
                // exit path needs it.
                val state = second as MouseWheelScroller
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val scope: CoroutineScope
                var pending: Any? = null
                var hasEvent = false
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        scope = first as CoroutineScope
                    }
                    1 -> {
                        scope = first as CoroutineScope
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            // A failed resume clears state.g before rethrowing, the same as the
                            // cleanup at the end of the loop.
                            state.g = null
                            throw e
                        }
                        // The event received before suspending is kept with hasEvent set, so the
                        // loop handles it without receiving again.
                        pending = result
                        hasEvent = true
                    }
                    2 -> {
                        // Resume after an event was handled. The loop goes back to checking
                        // activity and receiving the next event.
                        scope = first as CoroutineScope
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            state.g = null
                            throw e
                        }
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    while (true) {
                        if (!hasEvent) {
                            // The loop ends when Scopes.isActive(scope.coroutineContext) is false; that is the only
                            // normal way out, and it also clears state.g.
                            if (!Scopes.isActive(scope.coroutineContext)) {
                                break
                            }
                            val events = state.f as MouseWheelChannel
                            // The scope is saved in first before each suspension because a resume
                            // restores it from there.
                            first = scope
                            label = 1
                            pending = MouseWheelChannel.receiveNext(events, this)
                            if (pending === suspended) {
                                return suspended
                            }
                        }
                        hasEvent = false
                        val event = pending as MouseWheelScroll?
                        val slop = (state.e as Density).dpToPx(6.0f)
                        val minDistance = (state.e as Density).dpToPx(1.0f)
                        val target = state.b as ScrollingLogic?
                        first = scope
                        label = 2
                        // label 2 marks a resume after handling. MouseWheelScroller.a gets the
                        // state, target, event and both thresholds.
                        if (MouseWheelScroller.a(state, target, event, slop, minDistance, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    state.g = null
                    throw e
                }
                state.g = null
                return Unit.INSTANCE
            }
            16 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Runs the block on the scrolling logic with MutatePriority.UserInput,
                        // passing the block through f.
                        val target = first as ScrollingLogic
                        val block = second as Invokable2?
                        label = 1
                        if (target.f(MutatePriority.UserInput, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit.INSTANCE
            }
            17 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // A timeout body: if it is cancelled within the 1000 ms delay, nothing
                        // after the delay runs.
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        // Waits 1000 ms; if no one cancels this body first, it logs and sends
                        // ConstraintsNotMet(WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY) to the producer.
                        if (Delays.delay(1000L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Logger.get().debug(
                    NetworkRequestTags.TAG,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms",
                )
                (second as Producer).trySend(ConstraintsNotMet(WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY))
                return Unit.INSTANCE
            }
            18 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var outcome: Any? = null
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val classifier = first as TextClassifier?
                        if (classifier != null) {
                            val block = second as Invokable2
                            label = 1
                            // The block gets the classifier, and its result, or the suspended
                            // marker, becomes this body's result.
                            outcome = block.invoke(classifier, this)
                            if (outcome === suspended) {
                                outcome = suspended
                            }
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            19 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The block in second is run with the scope from invoke, and only its
                        // suspension or completion matters here.
                        val scope = first as CoroutineScope?
                        val block = second as Invokable2
                        label = 1
                        if (block.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit.INSTANCE
            }
            20 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var outcome: Any? = null
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = first as CoroutineScope?
                        val owner = second as InteractionNode
                        // Collects the interactions of owner.source through a ForwardingCollector
                        // that holds the owner and the scope.
                        val flow = owner.source.interactions
                        val collector = ForwardingCollector(owner, 4, scope)
                        label = 1
                        SharedFlows.collect(flow, collector, this)
                        // After collection is started, the body returns the suspended marker
                        // whatever SharedFlows.collect returned, and it finishes with unit only
                        // through a resume at label 1.
                        outcome = suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        outcome = Unit.INSTANCE
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            21 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Ends a drag by handing its velocity to the scrolling logic, flipped when
                        // the direction is reversed.
                        val delta = first as DragEnd
                        // The sign is -1 when delta.reverseDirection holds and 1 otherwise, and it is combined
                        // with delta.velocity through PackedVectors.times.
                        val sign = if (delta.reverseDirection) -1.0f else 1.0f
                        val scrollTarget = (second as ScrollableNode).scrollingLogic
                        val offset = PackedVectors.times(sign, delta.velocity)
                        label = 1
                        // b receives the combined offset with false, and the body waits on it
                        // through label 1.
                        if (scrollTarget.b(offset, false, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit.INSTANCE
            }
            22 -> {
                // An empty list used as the fallback when the entry has no span styles.
                var spans: List<*> = emptyList<Any?>()
                val unit = Unit.INSTANCE
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var outcome: Any? = null
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val clipboard = first as Clipboard?
                        val entry = second as StyledText?
                        if (entry != null) {
                            val spanStyles = entry.g
                            // When entry.g is null the empty fallback list is used, and styling is
                            // encoded only if that list is non-empty.
                            val styles: List<*> = spanStyles ?: spans
                            // Without styles the text goes to the clipboard as it is; with styles
                            // it is replaced by the annotated spannable below.
                            var text = entry.f
                            if (!styles.isEmpty()) {
                                // Each span style is parcelled into an annotation so styling survives the clipboard.
                                val spannable = SpannableString(text)
                                // The encoder writes into its Parcel in f; each span style is
                                // written as tag bytes followed by values.
                                val encoder = SpanEncoder('\u0000', 6)
                                encoder.f = Parcel.obtain()
                                spans = spanStyles ?: spans
                                val size = spans.size
                                // Each range contributes one annotation that spans start to end
                                // and holds only that range's style.
                                for (index in 0 until size) {
                                    val range = spans[index] as Range
                                    val style = range.a as SpanStyle
                                    val start = range.b
                                    val end = range.c
                                    (encoder.f as Parcel).recycle()
                                    encoder.f = Parcel.obtain()
                                    val foreground = style.a
                                    val background = style.l
                                    val letterSpacing = style.h
                                    val fontSize = style.b
                                    val foregroundColor = foreground.b()
                                    val unspecifiedColor = Color.UNSPECIFIED
                                    if (!Color.isEqual(foregroundColor, unspecifiedColor)) {
                                        // Every field is preceded by its tag byte, from 1 to 12,
                                        // and only fields that are present or not unspecified are
                                        // written. A span with only a foreground colour writes tag
                                        // 1 and one long.
                                        encoder.c(1.toByte())
                                        (encoder.f as Parcel).writeLong(style.a.b())
                                    }
                                    val unspecifiedSize = TextUnit.Unspecified
                                    if (!TextUnit.isEqual(fontSize, unspecifiedSize)) {
                                        encoder.c(2.toByte())
                                        encoder.e(fontSize)
                                    }
                                    val fontWeight = style.c
                                    if (fontWeight != null) {
                                        encoder.c(3.toByte())
                                        (encoder.f as Parcel).writeInt(fontWeight.e)
                                    }
                                    val fontStyle = style.d
                                    if (fontStyle != null) {
                                        val styleValue = fontStyle.a
                                        encoder.c(4.toByte())
                                        // Traced: a style value of 1 writes byte 1, and every
                                        // other value writes byte 0.
                                        encoder.c(if (styleValue == 0 || styleValue != 1) 0.toByte() else 1.toByte())
                                    }
                                    val fontSynthesis = style.e
                                    if (fontSynthesis != null) {
                                        val synthesisValue = fontSynthesis.a
                                        encoder.c(5.toByte())
                                        // Traced mapping: 0 gives 0, 65535 gives 1, 1 gives 2, 2
                                        // gives 3, and any other value gives 0.
                                        val synthesisCode = if (synthesisValue != 0) {
                                            if (synthesisValue == 65535) {
                                                1
                                            } else if (synthesisValue == 1) {
                                                2
                                            } else if (synthesisValue == 2) {
                                                3
                                            } else {
                                                0
                                            }
                                        } else {
                                            0
                                        }
                                        encoder.c(synthesisCode.toByte())
                                    }
                                    val fontFeatureSettings = style.g
                                    if (fontFeatureSettings != null) {
                                        encoder.c(6.toByte())
                                        (encoder.f as Parcel).writeString(fontFeatureSettings)
                                    }
                                    // Letter spacing is compared with the same TextUnit.Unspecified value used
                                    // for the font size check.
                                    if (!TextUnit.isEqual(letterSpacing, unspecifiedSize)) {
                                        encoder.c(7.toByte())
                                        encoder.e(letterSpacing)
                                    }
                                    val baselineShift = style.i
                                    if (baselineShift != null) {
                                        val multiplier = baselineShift.a
                                        encoder.c(8.toByte())
                                        // The multiplier of the baseline shift is written as a
                                        // float after tag 8.
                                        encoder.d(multiplier)
                                    }
                                    val geometricTransform = style.j
                                    if (geometricTransform != null) {
                                        encoder.c(9.toByte())
                                        // The two fields a and b of the geometric transform are
                                        // written as floats, in that order, after tag 9.
                                        encoder.d(geometricTransform.a)
                                        encoder.d(geometricTransform.b)
                                    }
                                    if (!Color.isEqual(background, unspecifiedColor)) {
                                        encoder.c(10.toByte())
                                        (encoder.f as Parcel).writeLong(background)
                                    }
                                    val decoration = style.m
                                    if (decoration != null) {
                                        encoder.c(11.toByte())
                                        (encoder.f as Parcel).writeInt(decoration.a)
                                    }
                                    val shadow = style.n
                                    if (shadow != null) {
                                        encoder.c(12.toByte())
                                        (encoder.f as Parcel).writeLong(shadow.a)
                                        val offset = shadow.b
                                        // shadow.b packs two floats into one long: the high 32
                                        // bits are written first and the low 32 bits second, each
                                        // reinterpreted as float bits.
                                        encoder.d(java.lang.Float.intBitsToFloat((offset shr 32).toInt()))
                                        encoder.d(java.lang.Float.intBitsToFloat((offset and 0xffffffffL).toInt()))
                                        encoder.d(shadow.c)
                                    }
                                    // Each annotation uses the SpanStyle key and holds the Base64
                                    // text of the parcel bytes, over the range start to end.
                                    spannable.setSpan(
                                        Annotation(
                                            "androidx.compose.text.SpanStyle",
                                            Base64.encodeToString((encoder.f as Parcel).marshall(), 0),
                                        ),
                                        start,
                                        end,
                                        33,
                                    )
                                }
                                text = spannable
                            }
                            // The clip carries either the plain text or the annotated spannable
                            // under the label "plain text", wrapped in a TaggedValue with tag 21.
                            outcome = TaggedValue(21, ClipData.newPlainText("plain text", text))
                        }
                        label = 1
                        // The system ClipboardManager is reached through the wrapper chain of the
                        // platform clipboard; a clipboard of another type fails this cast.
                        val manager: ClipboardManager = (clipboard as PlatformClipboard).a.a
                        if (outcome == null) {
                            // From API 28, clearPrimaryClip exists; older versions replace the
                            // clip with an empty plain-text clip instead.
                            if (Build.VERSION.SDK_INT >= 28) {
                                manager.clearPrimaryClip()
                            } else {
                                manager.setPrimaryClip(ClipData.newPlainText("", ""))
                            }
                        } else {
                            manager.setPrimaryClip((outcome as TaggedValue).value as ClipData)
                        }
                        outcome = if ((unit as Any) === suspended) suspended else unit
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        outcome = unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            23 -> {
                // Reports the exit code and output of the executed command.
                val fragment: BasePreferenceFragment = second as SettingsFragment
                val unit = Unit.INSTANCE
                val output = first as String?
                ResultChecks.throwOnFailure(result)
                // label is read as the exit code, not as a resume point; this body has no
                // suspension.
                val exitCode = label
                // A dialog is shown only when the exit code is nonzero or the output is non-null
                // and it is not blank; a zero exit with no such output shows nothing.
                if (exitCode != 0 || output != null && !output.isBlank()) {
                    val builder = AlertDialogBuilder(fragment.requireActivity())
                    val params = builder.params
                    // With output present, a nonzero exit goes into params.title and the output into
                    // params.message with a copy button; with no output, the failure message itself goes
                    // into params.message.
                    if (output != null && !output.isBlank()) {
                        // Traced: exit code 1 with output "err" gives a failure title containing
                        // 1, the message "err" and a copy button. Exit code 0 with output "ok"
                        // shows "ok" with no title.
                        if (exitCode != 0) {
                            params.title = fragment.getString(R.string.operation_failed, exitCode.toString())
                        }
                        params.message = output
                        builder.setNeutralButton(android.R.string.copy, CopyButtonListener(output, 1))
                    } else if (exitCode != 0) {
                        // Traced: exit code 2 with blank or null output shows only the failure
                        // message containing 2, with no copy button.
                        params.message = fragment.getString(R.string.operation_failed, exitCode.toString())
                    }
                    builder.setPositiveButton(android.R.string.ok, null)
                    // After showing the dialog, its message view, if found, is made selectable so
                    // the output can be marked by hand.
                    val view: TextView? = builder.show().findViewById<MaterialTextView>(android.R.id.message)
                    view?.setTextIsSelectable(true)
                }
                return unit
            }
            24 -> {
                // Runs the entered command in the background, then shows its result on the main thread.
                val unit = Unit.INSTANCE
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val value: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The command is read from the input field; toString turns a null text
                        // into the string "null".
                        val input: CharSequence? = ((first as TerminalViews).input as TextInputEditText).text
                        val command = input.toString()
                        label = 1
                        // The command runs through BlockingCallLambda on the AppDispatchers.IO dispatcher; label
                        // 1 is set first so the resume picks up its result.
                        value = CoroutineCalls.withContext(AppDispatchers.IO, BlockingCallLambda(command, null, 0), this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        value = result
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        // Resume after the report on the main dispatcher; nothing remains to do.
                        return unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The result pair carries the exit code as a Number in first and the output as a
                // nullable String in second.
                val execution = value as ResultPair
                val fragment = second as SettingsFragment?
                val exitCode = (execution.first as Number).toInt()
                val output = execution.second as String?
                label = 2
                // The report runs on MainDispatcher.MAIN through a new kind-23 instance with a null completion;
                // the exit code travels in its label field.
                val shown = CoroutineCalls.withContext(MainDispatcher.MAIN, SettingsCoroutine(exitCode, output, fragment, null), this)
                // The withContext result is mapped to unit unless it is the suspended marker, so
                // the body suspends only while the report is pending.
                if ((if (shown !== suspended) unit else shown) === suspended) {
                    return suspended
                }
                return unit
            }
            25 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var outcome: Any? = null
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Collects the state flow and writes each value to the preferences through
                        // a PreferenceWriter.
                        val source = first as MutableStateFlow<Any?>
                        val listener = PreferenceWriter(2, second as SharedPreferences?)
                        label = 1
                        // A fresh BooleanRef is shared with the forwarding collector for this
                        // collection only.
                        val reference = BooleanRef()
                        source.collect(ForwardingCollector(reference, 0, listener), this)
                        // After collection is started, the body returns the suspended marker and
                        // finishes with unit only when resumed at label 1.
                        outcome = suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        outcome = Unit.INSTANCE
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            26 -> {
                // The drag state and its dragging flag are read before the switch, so the flag can
                // be cleared after a resume as well.
                val state = first as DragState
                val dragging = state.isDragging
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The flag is set before the mutation starts and is cleared only after it
                        // completes.
                        dragging.setValue(true)
                        val scrollable = state.mutex
                        val interactions = state.dragScope
                        val block = second as Invokable2?
                        label = 1
                        // Runs the block inside coroutineScope through MutateLambda with UserInput
                        // priority, the state's mutex and its drag scope.
                        if (Scopes.coroutineScope(MutateLambda(MutatePriority.UserInput, scrollable, block, interactions, null), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                dragging.setValue(false)
                return Unit.INSTANCE
            }
            27 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The animatable held in c of the holder is animated to 0 with the
                        // captured spec, and the body resumes at label 1 when it ends.
                        val animation = (first as AnimatedValueHolder).c as AnimatableValue?
                        val target = 0.0f
                        val spec = second as AnimationSpec<Any?>?
                        label = 1
                        if (AnimatableValue.animateTo(animation, target, spec, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit.INSTANCE
            }
            28 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The body first waits for the job in first to finish, then signals the
                        // rendezvous in second; two suspension points, labels 1 and 2.
                        val job = first as Job
                        label = 1
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit.INSTANCE
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val next = second as RendezvousSignal
                // label 2 is set before signalling, so the resume after the signal returns unit
                // directly.
                label = 2
                if (next.signal(this) === suspended) {
                    return suspended
                }
                return Unit.INSTANCE
            }
            else -> {
                // The session is read before the switch because the handler step after it needs it
                // on both the direct and resumed paths.
                val session = first as Session
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val previous = session.previousJob
                        // Waits for session.previousJob only when it is non-null, then passes the session to
                        // the handler at label 2.
                        if (previous != null) {
                            label = 1
                            // The previous job is cancelled and awaited before the handler runs,
                            // so the two never overlap.
                            if (previous.cancelAndJoin(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit.INSTANCE
                    }
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit.INSTANCE
                    }
                    4 -> {
                        ResultChecks.throwOnFailure(result)
                        throw NullPointerException()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The handler receives the session, and label 2 marks the resume after it
                // completes.
                val handler = second as SessionBody
                label = 2
                if (handler.run(session, this) === suspended) {
                    return suspended
                }
                return Unit.INSTANCE
            }
        }
    }
}
