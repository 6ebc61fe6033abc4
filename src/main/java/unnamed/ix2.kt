package unnamed

import androidx.work.impl.model.WorkSpec


/** The worker's class name. */
val WorkSpec.c: String
    get() = workerClassName
