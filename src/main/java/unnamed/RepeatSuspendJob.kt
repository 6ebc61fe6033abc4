/*
 * Suspends until the deferred completes, then returns its value or rethrows its failure.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred

internal suspend fun repeatSuspendJob(cmd: CompletableDeferred<Any?>) = cmd.await()
