package unnamed

import androidx.compose.runtime.MutableState

typealias ht1 = MutableState<Any?>
