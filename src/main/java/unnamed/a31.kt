package unnamed

/** The links of an element of a yo1: a the previous element, b the next (uc0.D at either end). */
data class a31(@JvmField val a: Any?, @JvmField val b: Any?)
