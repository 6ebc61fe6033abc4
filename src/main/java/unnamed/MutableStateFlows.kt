package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Sets update when the value is expect; a null expect sets it whatever the value is. */
fun MutableStateFlow<Any?>.compareAndSetOrAssign(expect: Any?, update: Any?): Boolean {
    if (expect == null) {
        value = update
        return true
    }
    return compareAndSet(expect, update)
}
