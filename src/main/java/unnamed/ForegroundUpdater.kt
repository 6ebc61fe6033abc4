package unnamed

import androidx.work.impl.foreground.ForegroundProcessor
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/** WorkManager's foreground updater: c the work specs, b the foreground processor, a the task executor. */
class ForegroundUpdater(@JvmField val c: WorkSpecDao, @JvmField val b: ForegroundProcessor, @JvmField val a: TaskExecutor)

/** The serial task executor (a) of a TaskExecutor. */
val TaskExecutor.a
    get() = serialTaskExecutor
