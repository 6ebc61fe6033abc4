package unnamed

/**
 * Suspends for as long as cmd.m0() does, returning its result unchanged.
 */
internal suspend fun repeatSuspendJob(cmd: CompletableValue) = cmd.m0()
