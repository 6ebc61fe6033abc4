package unnamed

/** Throws for code that must not be reached. */
object Unreachable {
    /** A when over an enum met a value it has no branch for. */
    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    /** A frame was asked for under an infinite-animation policy, which this app never installs. */
    @JvmStatic
    fun infiniteAnimationPolicy(): Nothing = throw UnsupportedOperationException("Infinite animation policy is not supported")
}
