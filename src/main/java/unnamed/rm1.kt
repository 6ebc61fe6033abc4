package unnamed

/** ResultPair under its short name: e is the first value (a shell run's exit code), f the second (its output). */
typealias rm1 = ResultPair

val rm1.e: Any? get() = first

val rm1.f: Any? get() = second
