package unnamed

/** Compose's MonotonicFrameClock under its short name. */
typealias fb = androidx.compose.runtime.MonotonicFrameClock
