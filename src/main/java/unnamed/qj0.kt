package unnamed

import androidx.work.ForegroundInfo

typealias qj0 = ForegroundInfo
