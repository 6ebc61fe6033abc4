package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow


/** The number of collectors of this flow. */
fun MutableStateFlow<Any?>.g(): StateFlow<Int> = subscriptionCount

/** Sets update when the value is expect; a null expect sets it whatever the value is. */
fun MutableStateFlow<Any?>.i(expect: Any?, update: Any?): Boolean {
    if (expect == null) {
        value = update
        return true
    }
    return compareAndSet(expect, update)
}
