package unnamed

/** A mutable long shared with a lambda; e holds the value. */
class LongRef {
    @JvmField
    var e: Long = 0L
}
