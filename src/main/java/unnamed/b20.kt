package unnamed

typealias b20 = Continuation
