package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * repeatOnLifecycle's main-thread part (kind 3): each time lifecycle reaches state, block runs in
 * a new child job of scope under one lock (WorkCoroutine kind 8); the job is cancelled when the
 * lifecycle drops below state. Returns when the lifecycle is destroyed or this is cancelled.
 */
class RepeatOnLifecycleLambda(private val lifecycle: Lifecycle, private val state: Lifecycle.State, private val scope: CoroutineScope, private val block: Invokable2, completion: Continuation?, kind: Int) : Invokable2 {
    override fun invoke(o: Any?, o1: Any?): Any? = callSuspend(o1 as Continuation) { repeat(); Unit.INSTANCE }

    private suspend fun repeat() {
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) return
        var launched: Job? = null
        var observer: LifecycleEventObserver? = null
        try {
            suspendCancellableCoroutine { continuation ->
                val start = Lifecycle.Event.upTo(state)
                val cancel = Lifecycle.Event.downFrom(state)
                val mutex = SuspendMutex()
                observer = LifecycleEventObserver { _, event ->
                    if (event == start) {
                        launched = CoroutineBuildersKt.launch(scope, null, null, WorkCoroutine(mutex, block, null, 8), 3)
                        return@LifecycleEventObserver
                    }
                    if (event == cancel) {
                        launched?.cancel(null)
                        launched = null
                    }
                    if (event == Lifecycle.Event.ON_DESTROY) continuation.resume(Unit)
                }
                lifecycle.addObserver(observer!!)
            }
        } finally {
            launched?.cancel(null)
            observer?.let { lifecycle.removeObserver(it) }
        }
    }
}
