package unnamed

typealias kc0 = kotlin.time.DurationUnit
