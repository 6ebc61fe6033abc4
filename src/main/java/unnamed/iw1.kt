package unnamed

/** A mutable reference shared with a lambda; e holds the value. */
class iw1 {
    @JvmField
    var e: Any? = null
}
