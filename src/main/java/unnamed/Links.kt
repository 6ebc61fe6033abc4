package unnamed

/** The links of an element of a PersistentOrderedSet: the previous element and the next (PersistentOrderedSet.END_OF_CHAIN at either end). */
data class Links(@JvmField val previous: Any?, @JvmField val next: Any?)
