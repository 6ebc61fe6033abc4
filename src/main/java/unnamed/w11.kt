package unnamed

import androidx.lifecycle.Lifecycle

typealias w11 = Lifecycle
