package unnamed

/** The scope's context under its short name. */
fun CoroutineScope.h(): CoroutineContext = coroutineContext
