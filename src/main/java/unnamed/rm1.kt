package unnamed

val ResultPair.e: Any? get() = first

val ResultPair.f: Any? get() = second
