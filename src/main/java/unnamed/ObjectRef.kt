package unnamed

/** A mutable reference shared with a lambda; element holds the value. */
class ObjectRef {
    @JvmField
    var element: Any? = null
}
