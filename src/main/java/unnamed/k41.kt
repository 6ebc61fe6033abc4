package unnamed

import androidx.work.ListenableWorker
import java.util.UUID


/** The worker's foreground info, as a future. */
fun ListenableWorker.a() = foregroundInfoAsync

/** The worker's parameters as far as they are read here: a is its id. */
val ListenableWorker.b: WorkerIds
    get() = WorkerIds(id)

/** The id of a worker (a). */
class WorkerIds(@JvmField val a: UUID)
