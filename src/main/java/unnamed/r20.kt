package unnamed

typealias r20 = AppDispatchers
