package unnamed

typealias b30 = CoroutineSingletons
