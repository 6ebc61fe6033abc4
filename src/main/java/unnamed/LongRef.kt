package unnamed

/** A mutable long shared with a lambda; element holds the value. */
class LongRef {
    @JvmField
    var element: Long = 0L
}
