package unnamed

import androidx.work.impl.model.WorkSpec

typealias ix2 = WorkSpec

/** The worker's class name. */
val WorkSpec.c: String
    get() = workerClassName
