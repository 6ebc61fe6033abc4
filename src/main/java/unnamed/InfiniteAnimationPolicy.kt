package unnamed

/** The context key of an infinite-animation policy; the app installs none. */
object InfiniteAnimationPolicy {
    @JvmField
    val KEY: Key = object : Key {}
}
