package unnamed

import kotlinx.coroutines.Dispatchers

/** Dispatchers under a short name; reading a loads them. */
object y80 {
    @JvmField
    val a = Dispatchers
}
