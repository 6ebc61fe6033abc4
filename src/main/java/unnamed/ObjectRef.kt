package unnamed

/** A mutable reference shared with a lambda; e holds the value. */
class ObjectRef {
    @JvmField
    var e: Any? = null
}
