package unnamed

typealias x = qm0
