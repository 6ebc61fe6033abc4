package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

/** flow.transformLatest(transform), buffered by capacity and overflow, on context's dispatcher. */
@OptIn(ExperimentalCoroutinesApi::class)
class TransformLatestFlow(transform: WhileSubscribedCommands, flow: Flow<Any?>, context: CoroutineContext, capacity: Int, overflow: BufferOverflow) :
    Flow<Any?> by flow.transformLatest<Any?, Any?>({ transform.run(this, it) }).buffer(capacity, overflow)
        .flowOn(AppDispatchers.kotlinContext(context))
