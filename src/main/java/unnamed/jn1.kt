package unnamed

import androidx.work.impl.constraints.WorkConstraintsTracker

typealias jn1 = WorkConstraintsTracker
