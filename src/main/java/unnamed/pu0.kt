package unnamed

typealias pu0 = Bounds
