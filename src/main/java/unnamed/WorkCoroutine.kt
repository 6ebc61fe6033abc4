/*
 * Runs one of several coroutine bodies chosen by kind: 0 to 11 pick their own branch, and any
 * other value takes the last branch, whose copies carry kind 12. A caller calls invoke with an
 * argument and a continuation. invoke calls create to build a fresh copy with the same captures,
 * then runs invokeSuspend on that copy with Unit as the first result. Across suspensions the copy
 * keeps its progress in label and its working values in receiver and first. second and third are
 * set only by the constructors and are only read after that.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.os.FileUtils
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.work.impl.workers.ConstraintTrackingWorker
import java.io.FileInputStream
import java.io.FileOutputStream
import androidx.work.Logger
import java.io.Serializable
import java.nio.channels.FileChannel
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import java.util.function.Consumer
import java.util.concurrent.Future
import androidx.compose.runtime.State
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.ListenableWorker
import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharingStarted
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import androidx.work.ForegroundInfo
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.distinctUntilChanged

/** Several suspend lambdas merged into one class; [kind] selects the body that runs. */
class WorkCoroutine : SuspendLambda, Invokable2 {

    /**
     * Resume point of the state machine: 0 means the body has not started, and each suspending
     * call stores the next value first so a resume continues after that call. A value a kind does
     * not expect throws an IllegalStateException, a resume before invoke.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed when the object is built. It selects the branch in invoke, create and invokeSuspend.
     * create gives each copy the same kind, except the fallback branch, which always writes 12.
     */
    @JvmField
    val kind: Int

    /**
     * second and third are passed on by create, cast to the types their kind expects; a mismatched
     * capture fails with ClassCastException in create, before the body starts.
     */
    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    var first: Any? = null

    /**
     * Mutable like first: kinds 4, 9 and 11 get it from invoke's argument through create, and
     * kinds 6, 7, 8 and 11 reuse it to hold a channel, mutex or collector while suspended.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Used by create for kinds 0, 1, 2, 3, 5, 10 and the fallback kind, which copy receiver from
     * the current instance.
     */
    constructor(receiver: Any?, first: Any?, second: Any?, third: Any?, completion: Continuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves receiver null. Kinds 4, 9 and 11 use this form and have create assign the invoke
     * argument to receiver afterwards.
     */
    constructor(first: Any?, second: Any?, third: Serializable?, completion: Continuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves first and receiver null until the body stores its own state in them. Used for kinds
     * 6, 7 and 8, and by kind 10 to build a kind 7 coroutine.
     */
    constructor(second: Any?, third: Any?, completion: Continuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
    }

    /**
     * Each call runs a fresh copy made by create, so label starts at 0 and the captured fields of this
     * instance are not changed by a run.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Passed as the starting result; at label 0 each body only hands it to
        // ResultChecks.throwOnFailure.
        val unit = Unit.INSTANCE
        // The branches differ only in how o is cast; create uses that value only for kinds 4, 9
        // and 11 and ignores it otherwise.
        return when (kind) {
            0 -> {
                val input = o as CoroutineScope?
                (create(o1 as Continuation, input) as WorkCoroutine).invokeSuspend(unit)
            }

            1 -> {
                val input = o as CoroutineScope?
                (create(o1 as Continuation, input) as WorkCoroutine).invokeSuspend(unit)
            }

            2 -> {
                val input = o as CoroutineScope?
                (create(o1 as Continuation, input) as WorkCoroutine).invokeSuspend(unit)
            }

            3 -> {
                val input = o as CoroutineScope?
                (create(o1 as Continuation, input) as WorkCoroutine).invokeSuspend(unit)
            }

            4 -> {
                // The SharingCommand becomes the copy's receiver, and kind 4 branches on its
                // ordinal.
                val input = o as SharingCommand?
                (create(o1 as Continuation, input) as WorkCoroutine).invokeSuspend(unit)
            }

            5 -> {
                val input = o as CoroutineScope?
                (create(o1 as Continuation, input) as WorkCoroutine).invokeSuspend(unit)
            }

            6 -> {
                val input = o as CoroutineScope?
                (create(o1 as Continuation, input) as WorkCoroutine).invokeSuspend(unit)
            }

            7 -> {
                val input = o as CoroutineScope?
                (create(o1 as Continuation, input) as WorkCoroutine).invokeSuspend(unit)
            }

            8 -> {
                val input = o as CoroutineScope?
                (create(o1 as Continuation, input) as WorkCoroutine).invokeSuspend(unit)
            }

            9 -> {
                val input = o as CoroutineScope?
                (create(o1 as Continuation, input) as WorkCoroutine).invokeSuspend(unit)
            }

            10 -> {
                val input = o as CoroutineScope?
                (create(o1 as Continuation, input) as WorkCoroutine).invokeSuspend(unit)
            }

            11 -> {
                // The collector becomes the copy's receiver, and the registered listener emits
                // through it.
                val input = o as FlowCollector<Any?>?
                (create(o1 as Continuation, input) as WorkCoroutine).invokeSuspend(unit)
                // The value returned by invokeSuspend is dropped, so callers of this kind always see the
                // suspension marker.
                CoroutineSingletons.COROUTINE_SUSPENDED
            }

            else -> {
                val input = o as CoroutineScope?
                (create(o1 as Continuation, input) as WorkCoroutine).invokeSuspend(unit)
            }
        }
    }

    /**
     * b becomes the completion of the copy, so a copy's result is delivered to b and not to this
     * instance's completion.
     */
    override fun create(b: Continuation, k: Any?): Continuation {
        return when (kind) {
            0 -> {
                // Kind 0 keeps receiver uncast because it serves only as the target value that is
                // compared and animated to.
                WorkCoroutine(this.receiver, first as AnimatableValue?, second as State<*>?, third as State<*>?, b, 0)
            }

            1 -> {
                WorkCoroutine(this.receiver as ScrollCapture?, first as ScrollCaptureSession?, second as Rect?, third as Consumer<*>?, b, 1)
            }

            2 -> {
                WorkCoroutine(this.receiver as WorkConstraintsTracker?, first as WorkSpec?, second as AtomicInteger?, third as Future<*>?, b, 2)
            }

            3 -> {
                WorkCoroutine(this.receiver as ConstraintTrackingWorker?, first as ListenableWorker?, second as WorkConstraintsTracker?, third as WorkSpec?, b, 3)
            }

            4 -> {
                // The copy gets receiver from k, not from this instance; the template built by
                // kind 5 has a null receiver, so each emitted command arrives this way.
                val coroutine = WorkCoroutine(first as Flow<Any?>?, second as MutableStateFlow<Any?>?, third as Float?, b, 4)
                coroutine.receiver = k
                coroutine
            }

            5 -> {
                WorkCoroutine(this.receiver as SharingStarted?, first as Flow<Any?>?, second as MutableStateFlow<Any?>?, third as Float?, b, 5)
            }

            6 -> {
                // Only the two streams are captured; the channels opened later are stored in
                // receiver and first by the body.
                WorkCoroutine(second as FileInputStream?, third as FileOutputStream?, b, 6)
            }

            7 -> {
                // Kind 7 captures the holder and the action; at run time it keeps the mutex and
                // holder in receiver and first.
                WorkCoroutine(second as TextClassifierHolder?, third as Invokable2?, b, 7)
            }

            8 -> {
                WorkCoroutine(second as SuspendMutex?, third as Invokable2?, b, 8)
            }

            9 -> {
                val coroutine = WorkCoroutine(first as Lifecycle?, second as Lifecycle.State?, third as Invokable2?, b, 9)
                coroutine.receiver = k
                coroutine
            }

            10 -> {
                // The Ref wrappers are passed on as they are, so this body reads the range, text
                // and id current in them at run time.
                WorkCoroutine(this.receiver as SelectionContainerState?, first as ObjectRef?, second as ObjectRef?, third as LongRef?, b, 10)
            }

            11 -> {
                val coroutine = WorkCoroutine(first as InvalidationTracker?, second as IntArray?, third as Array<String>?, b, 11)
                coroutine.receiver = k
                coroutine
            }

            else -> {
                // Any kind outside 0 to 11 is rebuilt as kind 12, so later copies of such an
                // object take this branch too.
                WorkCoroutine(this.receiver as ListenableWorker?, first as WorkSpec?, second as ForegroundUpdater?, third as Context?, b, 12)
            }
        }
    }

    /**
     * o is Unit on the first call and the result of the awaited call on a resume;
     * ResultChecks.throwOnFailure rethrows if that result holds a failure. The return value is the
     * kind's final result or the suspension marker.
     */
    override fun invokeSuspend(o: Any?): Any? {
        val unit: Any? = Unit.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {

            0 -> {
                // key is the value to animate to; the animation is skipped when it already equals
                // the current target.
                val key = this.receiver
                val owner = first as AnimatableValue
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Label 1 is reached only after AnimatableValue.animateTo has suspended; its
                    // result carries nothing beyond a possible failure.
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    if (Intrinsics.areEqual(key, owner.targetValue.value)) {
                        // An early return here skips the listener, so the listener runs only after
                        // an animation is started.
                        return unit
                    }
                    // The spec is read from the State when the body starts, so a later change to
                    // that State does not affect this run.
                    val target = (second as State<*>).value as AnimationSpec<Any?>?
                    label = 1
                    if (AnimatableValue.animateTo(owner, key, target, this, 12) === suspended) {
                        return suspended
                    }
                }
                // Reached both when AnimatableValue.animateTo finishes at once and after a resume, so the listener sees
                // owner.value() once either way.
                val listener = (third as State<*>).value as Invokable1?
                listener?.invoke(owner.value())
                return unit
            }

            // Kind 1 hands the session and the area to ScrollCapture.a, then gives the Bounds it
            // returns back to the Consumer as a Rect.
            1 -> {
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(o)
                    // On resume, o is the Bounds that the suspended call produced.
                    result = o
                } else {
                    ResultChecks.throwOnFailure(o)
                    val scrollCapture = this.receiver as ScrollCapture
                    val session = first as ScrollCaptureSession
                    val captureArea = second as Rect
                    // The Rect edges are passed in left, top, right, bottom order; e.g. Rect(0,
                    // 10, 100, 210) becomes Bounds(0, 10, 100, 210).
                    val bounds = Bounds(captureArea.left, captureArea.top, captureArea.right, captureArea.bottom)
                    label = 1
                    result = ScrollCapture.a(scrollCapture, session, bounds, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                val captured = result as Bounds
                (third as Consumer<Any?>).accept(LayoutHelpers.toRect(captured))
                return unit
            }

            // Kind 2 awaits the number from ConstraintWaits.awaitNotMet, stores it, then cancels
            // the captured Future.
            2 -> {
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(o)
                    result = o
                } else {
                    ResultChecks.throwOnFailure(o)
                    val mn = this.receiver as WorkConstraintsTracker
                    val qd = first as WorkSpec
                    label = 1
                    result = ConstraintWaits.awaitNotMet(mn, qd, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // For example, a result of 3 is stored with set(3) before the cancel, so a reader
                // that sees the cancellation can find the value already set.
                val value = (result as Number).toInt()
                (second as AtomicInteger).set(value)
                (third as Future<*>).cancel(true)
                return unit
            }

            3 -> {
                val result: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(o)
                        result = o
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val worker = this.receiver as ConstraintTrackingWorker
                    val params = first as ListenableWorker
                    val workSpecs = second as WorkConstraintsTracker
                    val workSpec = third as WorkSpec
                    label = 1
                    // Kind 3 returns whatever ConstraintTrackingWorker.d returns, the suspension
                    // marker included, and on resume returns o unchanged, so it adds no processing
                    // of its own.
                    result = ConstraintTrackingWorker.d(worker, params, workSpecs, workSpec, this)
                }
                return result
            }

            4 -> {
                // fl is the shared state flow that the commands fill or reset.
                val fl = second as MutableStateFlow<Any?>
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(o)
                        return unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwOnFailure(o)
                    // Ordinal 0 forwards upstream into fl, 1 does nothing, 2 resets fl to the
                    // initial value, and any other ordinal goes to Unreachable.noWhenBranchMatched().
                    val ordinal = (this.receiver as SharingCommand).ordinal
                    if (ordinal == 0) {
                        val upstream = first as Flow<Any?>
                        label = 1
                        // Each upstream value is emitted into fl; on resume at label 1 the body
                        // only checks o and ends.
                        if (upstream.collect(fl, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    if (ordinal == 1) {
                        return unit
                    }
                    if (ordinal == 2) {
                        // The captured initial value is compared by identity with
                        // SharedFlowMarkers.NO_VALUE before it is used.
                        val initial = third as Float?
                        if (initial === SharedFlowMarkers.NO_VALUE) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        fl.compareAndSetOrAssign(null, initial)
                        return unit
                    }
                    Unreachable.noWhenBranchMatched()
                }
                return null
            }

            5 -> {
                // Kind 5 labels: 1 after the Eagerly collect, 2 after the Lazily wait, 3 after the
                // collect that follows that wait, and 4 after collectLatest; labels 1, 3 and 4 end
                // the run on resume.
                val upstream = first as Flow<Any?>
                val p0 = second as MutableStateFlow<Any?>
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(o)
                        return unit
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(o)
                        return unit
                    }
                    // After the wait at label 2 completes, control falls through to the collect
                    // below.
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val p = this.receiver as SharingStarted
                    // SharingStarted.Eagerly collects upstream once. SharingStarted.Lazily first waits until p0's subscriptions
                    // pass the SubscriptionPredicate check, then collects. Any other p maps subscription changes
                    // through WhileSubscribedCommands and runs a kind 4 copy for each distinct result.
                    if (p === SharingStarted.Eagerly) {
                        label = 1
                        if (upstream.collect(p0, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    if (p !== SharingStarted.Lazily) {
                        val subscriptions = p0.subscriptionCount
                        val commands = WhileSubscribedCommands(p, null)
                        // The subscription counts pass through WhileSubscribedCommands into a
                        // buffered channel flow that suspends when its buffer is full.
                        val channelFlow = TransformLatestFlow(commands, subscriptions, EmptyContext.INSTANCE, Channel.BUFFERED, BufferOverflow.SUSPEND)
                        val filter = NotStartPredicate(2, null, 1)
                        val distinct = DropWhileFlow(channelFlow, filter, 1).distinctUntilChanged().distinctUntilChanged()
                        // Used only as a template with no completion; each emission goes through
                        // invoke, which copies it and stores the emitted value as the receiver.
                        val newEmission = WorkCoroutine(upstream, p0, third as Float?, null, 4)
                        // Label 4 shares the resume path of label 3, so both end with unit.
                        label = 4
                        if (CoroutineCalls.collectLatest(distinct, newEmission, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    // Only the moment CoroutineCalls.first returns matters; the subscription count
                    // it yields is not used.
                    val subscriptions = p0.subscriptionCount
                    val predicate = SubscriptionPredicate(2, null)
                    label = 2
                    if (CoroutineCalls.first(subscriptions, predicate, this) === suspended) {
                        return suspended
                    }
                }
                // Reached on the Lazily path, either straight after the wait or on a resume at
                // label 2.
                label = 3
                if (upstream.collect(p0, this) !== suspended) {
                    return unit
                }
                return suspended
            }

            6 -> {
                // Kind 6 copies all bytes from the input stream to the output stream, either
                // through FileUtils.copy or through their channels.
                val outputStream = third as FileOutputStream
                val inputChannel: FileChannel
                val outputChannel: FileChannel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume both channels come back from the fields where they were saved
                    // before the suspension.
                    outputChannel = first as FileChannel
                    inputChannel = this.receiver as FileChannel
                } else {
                    ResultChecks.throwOnFailure(o)
                    val inputStream = second as FileInputStream
                    // Copy directly between the descriptors when supported, otherwise through channels
                    if (SdkChecks.hasFileUtilsCopy) {
                        // This branch returns the byte count from FileUtils.copy instead of unit
                        // and opens no channels.
                        return FileUtils.copy(inputStream.fd, outputStream.fd)
                    }
                    inputChannel = inputStream.channel
                    // If the output channel cannot be obtained, the input channel is passed to
                    // Closeables.closeFinally with the error before it is rethrown.
                    outputChannel = try {
                        outputStream.channel
                    } catch (e: Throwable) {
                        Closeables.closeFinally(inputChannel, e)
                        throw e
                    }
                }
                // The nested tries hand the output channel to Closeables.closeFinally before the input
                // channel, each with the escaping error or null.
                try {
                    try {
                        // A resume enters the same nested tries, so a failure reported by the copy
                        // still closes both channels.
                        if (label == 1) {
                            ResultChecks.throwOnFailure(o)
                        } else {
                            // The channels are saved so that the label 1 resume can restore them.
                            this.receiver = inputChannel
                            first = outputChannel
                            label = 1
                            // ChannelCopyLambda runs on AppDispatchers.IO while this coroutine
                            // waits.
                            if (CoroutineCalls.withContext(AppDispatchers.IO, ChannelCopyLambda(inputChannel, outputChannel, null, 0), this) === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Throwable) {
                        Closeables.closeFinally(outputChannel, e)
                        throw e
                    }
                    // null marks a normal finish, after which the input channel is closed too.
                    Closeables.closeFinally(outputChannel, null)
                } catch (e: Throwable) {
                    Closeables.closeFinally(inputChannel, e)
                    throw e
                }
                Closeables.closeFinally(inputChannel, null)
                return unit
            }

            7 -> {
                // Kind 7 labels: 1 after the mutex is acquired, 2 after classifier creation, 3
                // after the final task; labels 1 and 2 still hold the mutex.
                val mutex: SuspendMutex
                var classifier: TextClassifier?
                if (label != 0 && label != 1) {
                    if (label == 3) {
                        ResultChecks.throwOnFailure(o)
                        // The final task's result becomes this kind's result without further
                        // change.
                        return o
                    }
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // At label 2 the mutex is still held and o is the created classifier; a
                    // failure unlocks before it is rethrown.
                    mutex = this.receiver as SuspendMutex
                    try {
                        ResultChecks.throwOnFailure(o)
                        classifier = o as TextClassifier?
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                } else {
                    val owner: TextClassifierHolder
                    // Label 1 means the lock suspended and has now been granted; owner and mutex
                    // come back from the fields.
                    if (label != 0) {
                        owner = first as TextClassifierHolder
                        mutex = this.receiver as SuspendMutex
                        ResultChecks.throwOnFailure(o)
                    } else {
                        ResultChecks.throwOnFailure(o)
                        owner = second as TextClassifierHolder
                        val lock = owner.e
                        mutex = lock
                        // Saved before locking so the label 1 resume can restore them.
                        this.receiver = mutex
                        first = owner
                        label = 1
                        if (lock.lock(this) === suspended) {
                            return suspended
                        }
                    }
                    try {
                        classifier = owner.f
                        // Create a new classifier when there is none or it was destroyed
                        if (classifier == null || classifier.isDestroyed) {
                            // Creation goes through Timing.withTimeoutOrNull with a limit of 300; its result
                            // is cast as nullable.
                            val create = BlockingCallLambda(owner, null, 5)
                            this.receiver = mutex
                            // first is cleared because the label 2 resume needs only the mutex.
                            first = null
                            label = 2
                            val created = Timing.withTimeoutOrNull(300L, create, this)
                            if (created === suspended) {
                                return suspended
                            }
                            // The cast allows null, and null continues as the classifier.
                            classifier = created as TextClassifier?
                        }
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                }
                // Every path that reaches here holds the mutex, so it is released exactly once
                // before the final task runs.
                mutex.unlock(null)
                // The classifier, which may be null, is passed to the task together with the
                // captured action.
                val task = SettingsCoroutine(classifier, third as Invokable2, null, 18)
                // The fields are cleared because the label 3 resume returns o and needs no saved
                // state.
                this.receiver = null
                first = null
                label = 3
                // The final task goes through Timing.withTimeoutOrNull with a limit of 200, and its
                // result is the result of this kind.
                return Timing.withTimeoutOrNull(200L, task, this)
            }

            8 -> {
                // Kind 8 takes the mutex, runs the captured action inside Scopes.coroutineScope,
                // then releases the mutex; any error thrown while it is held unlocks before it is
                // rethrown.
                val mutex: SuspendMutex
                // Label 2 means Scopes.coroutineScope finished after a suspension; the lock is still held and is
                // released at the end.
                if (label == 2) {
                    mutex = this.receiver as SuspendMutex
                    try {
                        ResultChecks.throwOnFailure(o)
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                } else {
                    val action: Invokable2
                    if (label != 0) {
                        if (label != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Label 1 means the lock suspended and has now been granted; action and
                        // mutex come back from the fields.
                        action = first as Invokable2
                        mutex = this.receiver as SuspendMutex
                        ResultChecks.throwOnFailure(o)
                    } else {
                        ResultChecks.throwOnFailure(o)
                        val lock = second as SuspendMutex
                        action = third as Invokable2
                        this.receiver = lock
                        first = action
                        label = 1
                        if (lock.lock(this) === suspended) {
                            return suspended
                        }
                        mutex = lock
                    }
                    val result: Any?
                    try {
                        // The action is wrapped in a SettingsCoroutine, which runs as the
                        // coroutineScope body.
                        val task = SettingsCoroutine(action, null, 19)
                        this.receiver = mutex
                        first = null
                        label = 2
                        // An error thrown synchronously here is caught below, so the mutex is not
                        // left locked.
                        result = Scopes.coroutineScope(task, this)
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                    // The mutex stays locked while suspended and is released on the label 2
                    // resume.
                    if (result === suspended) {
                        return suspended
                    }
                }
                // Reached both by a synchronous finish and by the label 2 resume.
                mutex.unlock(null)
                return unit
            }

            9 -> {
                // Kind 9 runs RepeatOnLifecycleLambda with the captured lifecycle, state and
                // action on the main dispatcher.
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    // The scope comes from invoke's argument through create and is handed to
                    // RepeatOnLifecycleLambda.
                    val scope = this.receiver as CoroutineScope
                    val dispatcher = MainDispatcher.MAIN.immediate
                    val model = first as Lifecycle
                    val state = second as Lifecycle.State
                    val action = third as Invokable2
                    val task = RepeatOnLifecycleLambda(model, state, scope, action, null, 3)
                    label = 1
                    // Runs RepeatOnLifecycleLambda on MainDispatcher.MAIN.immediate and completes with unit once it returns.
                    if (CoroutineCalls.withContext(dispatcher, task, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            10 -> {
                // Kind 10 looks for a new selection range for the current text and, if one is
                // found, replaces the registrar's selections with a single entry.
                val rangeRef = second as ObjectRef
                val textRef = first as ObjectRef
                val idRef = third as LongRef
                val manager = this.receiver as SelectionContainerState
                val registrar = manager.a
                val range: TextRange?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(o)
                    range = o as TextRange?
                } else {
                    ResultChecks.throwOnFailure(o)
                    val w = manager.w
                    // When w is null the body ends without searching or changing any selection.
                    if (w == null) {
                        range = null
                    } else {
                        val text = textRef.element as CharSequence
                        val current = (rangeRef.element as TextRange).packedValue
                        label = 1
                        // Empty text, or a current range that TextRange.isCollapsed accepts, skips the search and
                        // leaves range null. Label is set to 1 even then; the synchronous path
                        // does not read it.
                        val result: Any? = if (text.length == 0 || TextRange.isCollapsed(current)) {
                            null
                        } else {
                            val task = SmartSelectionLambda(current, null, w, text)
                            // A kind 7 coroutine is built with w as its holder and task as its
                            // action, then run through CoroutineCalls.withContext.
                            CoroutineCalls.withContext(w.a, WorkCoroutine(w, task, null, 7), this)
                        }
                        if (result === suspended) {
                            return suspended
                        }
                        // The result may be null, in which case no selection is changed.
                        range = result as TextRange?
                    }
                }
                // Nothing changes unless a range was found and it differs from the range held in
                // rangeRef.
                if (range != null) {
                    val packed = range.packedValue
                    if (range != rangeRef.element) {
                        // The selectable is looked up by the id in idRef and used only if its text
                        // is the same object as the text that was searched.
                        val selectable = registrar.c.get(idRef.element) as SelectableText?
                        if (selectable != null && selectable.text() === textRef.element) {
                            val layout = selectable.layout.next() as TextLayoutResult?
                            if (layout != null) {
                                // The packed range holds the start in the high and the end in the low 32 bits
                                val start = (packed shr 32).toInt()
                                // For example, packed 0x0000000500000009 gives start 5 and end 9;
                                // each anchor records the bidi run direction at its offset.
                                val startAnchor = AnchorInfo(layout.getBidiRunDirection(start), start, idRef.element)
                                val end = (packed and 0xffffffffL).toInt()
                                val endAnchor = AnchorInfo(layout.getBidiRunDirection(end), end, idRef.element)
                                val selection = Selection(startAnchor, endAnchor, false)
                                // The new map holds only this id's selection, so any selections
                                // held before are replaced.
                                val selections = LongMap()
                                selections.set(idRef.element, selection)
                                registrar.k.value = selections
                                manager.d.invoke(selection)
                                manager.t = null
                            }
                        }
                    }
                }
                return unit
            }

            11 -> {
                // Kind 11 labels: 1 after Databases.queryContext, 2 after TriggerSyncAction, 3
                // after the listener is registered.
                val tableIds = second as IntArray
                val tracker = first as InvalidationTracker
                val error: Throwable
                // A normal resume at label 3 is turned into an UnexpectedReturnException so the cleanup
                // below always runs; this kind never ends without throwing.
                if (label == 3) {
                    error = try {
                        ResultChecks.throwOnFailure(o)
                        throw UnexpectedReturnException()
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    val collector: FlowCollector<Any?>
                    if (label == 2) {
                        collector = this.receiver as FlowCollector<Any?>
                        ResultChecks.throwOnFailure(o)
                    } else {
                        var context: Any? = null
                        var sync = true
                        // At label 1, o is the context produced by Databases.queryContext.
                        if (label == 1) {
                            collector = this.receiver as FlowCollector<Any?>
                            ResultChecks.throwOnFailure(o)
                            context = o
                        } else if (label != 0) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            return null
                        } else {
                            ResultChecks.throwOnFailure(o)
                            collector = this.receiver as FlowCollector<Any?>
                            // The counts for each table id are changed only while the
                            // ReentrantLock is held.
                            val counter = tracker.h
                            val lock = counter.b as ReentrantLock
                            lock.lock()
                            var changed = false
                            try {
                                // The first observer of a table marks the tracker for a refresh
                                for (tableId in tableIds) {
                                    val counts = counter.c as LongArray
                                    val count = counts[tableId]
                                    // For example, a count of 0 becomes 1, which sets the refresh
                                    // flag and marks this run as changed.
                                    counts[tableId] = count + 1
                                    if (count == 0L) {
                                        counter.a = true
                                        changed = true
                                    }
                                }
                            } finally {
                                lock.unlock()
                            }
                            // Only a first observer triggers the database step, where
                            // Databases.queryContext supplies the context that TriggerSyncAction runs on.
                            // Otherwise registration starts at once.
                            if (changed) {
                                val database = tracker.a
                                this.receiver = collector
                                label = 1
                                context = Databases.queryContext(database, this)
                                if (context === suspended) {
                                    return suspended
                                }
                            } else {
                                // With no first observer, the TriggerSyncAction step is skipped
                                // and registration starts at once.
                                sync = false
                            }
                        }
                        if (sync) {
                            val dispatcher = context as AppDispatchers
                            val task = TriggerSyncAction(tracker, null, 19)
                            this.receiver = collector
                            label = 2
                            // The collector is saved so that it can be used on the label 2 resume.
                            if (CoroutineCalls.withContext(dispatcher, task, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    error = try {
                        // ref is shared with the listener, which can keep state in it between
                        // invalidations.
                        val ref = ObjectRef()
                        val observer = tracker.i
                        val names = third as Array<String>
                        val listener = TableInvalidationCollector(ref, collector, names, tableIds)
                        this.receiver = null
                        label = 3
                        // The body returns the suspension marker after this call whatever the call
                        // returns, so it continues only through a resume at label 3.
                        observer.b(listener, this)
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                }
                // The decrement mirrors the earlier increment; for example, a count of 1 becomes 0
                // and sets the refresh flag again.
                val counter = tracker.h
                val lock = counter.b as ReentrantLock
                lock.lock()
                try {
                    for (tableId in tableIds) {
                        val counts = counter.c as LongArray
                        val count = counts[tableId]
                        counts[tableId] = count - 1
                        if (count == 1L) {
                            counter.a = true
                        }
                    }
                } finally {
                    lock.unlock()
                }
                // The kept error is rethrown only after the counts are restored, and this includes
                // cancellation.
                throw error
            }

            else -> {
                // The worker class name appears only in the error and log messages.
                val runningWorkerId = (first as WorkSpec).workerClassName
                val worker = this.receiver as ListenableWorker
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(o)
                            // Label 2 returns the result of Futures.await without change.
                            return o
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(o)
                    // At label 1, o is the ForegroundInfo returned by WorkerFutures.await.
                    result = o
                } else {
                    ResultChecks.throwOnFailure(o)
                    // The future from worker.foregroundInfoAsync is awaited through WorkerFutures.await; its result is
                    // the foreground info and may be null.
                    val infoFuture = worker.foregroundInfoAsync
                    label = 1
                    result = WorkerFutures.await(infoFuture, worker, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                val foregroundInfo = result as ForegroundInfo?
                if (foregroundInfo == null) {
                    throw IllegalStateException("Worker was marked important ($runningWorkerId) but did not provide ForegroundInfo")
                    return null
                }
                val tag = ForegroundUpdateTags.TAG
                Logger.get().debug(tag, "Updating notification for $runningWorkerId")
                val vw = second as ForegroundUpdater
                val context = third as Context
                val id = worker.id
                val executor = vw.a.a
                // The update call gets the worker's id, the foreground info and the captured
                // context, and runs on the executor found through vw.
                val update = SetForegroundCall(vw, id, foregroundInfo, context, 2)
                val future = Futures.future(FutureResolver(executor, 2, update))
                label = 2
                // The awaited result is returned directly; if await suspends, the label 2 resume
                // returns its value.
                return Futures.await(future, this)
            }
        }
    }
}
