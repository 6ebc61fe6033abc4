package unnamed

import androidx.lifecycle.Lifecycle

typealias o11 = Lifecycle.State
