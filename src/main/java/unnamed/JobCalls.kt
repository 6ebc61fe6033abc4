package unnamed

import kotlinx.coroutines.CancellationException


/** join: suspends until the job has completed. */
fun Job.join(continuation: Continuation): Any? = callSuspend(continuation) { deferred.join(); Unit.INSTANCE }

/** cancel, with cause or a plain cancellation when null. */
fun Job.cancel(cause: CancellationException?) = deferred.cancel(cause)

/** cancelAndJoin: cancels the job and suspends until it has completed. */
fun Job.cancelAndJoin(continuation: Continuation): Any? = callSuspend(continuation) { deferred.cancel(); deferred.join(); Unit.INSTANCE }
