package unnamed

/** A mutable flag shared with a lambda; e holds the value. */
class gw1 {
    @JvmField
    var e = false
}
