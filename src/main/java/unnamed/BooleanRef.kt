package unnamed

/** A mutable flag shared with a lambda; e holds the value. */
class BooleanRef {
    @JvmField
    var e = false
}
