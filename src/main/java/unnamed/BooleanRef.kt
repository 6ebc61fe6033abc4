package unnamed

/** A mutable flag shared with a lambda; element holds the value. */
class BooleanRef {
    @JvmField
    var element = false
}
