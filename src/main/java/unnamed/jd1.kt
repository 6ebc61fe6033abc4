package unnamed

import androidx.compose.foundation.MutatePriority

typealias jd1 = MutatePriority
