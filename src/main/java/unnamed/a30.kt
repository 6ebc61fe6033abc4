package unnamed

typealias a30 = CoroutineScope

/** The scope's context under its short name. */
fun CoroutineScope.h(): CoroutineContext = coroutineContext
