package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.dropWhile

/** upstream.dropWhile(predicate) (kind 1); the predicate gets an empty context. */
class DropWhileFlow(upstream: Flow<Any?>, predicate: Invokable2, kind: Int) :
    Flow<Any?> by upstream.dropWhile({ callBlock(predicate, it, EmptyContext.INSTANCE) as Boolean })
