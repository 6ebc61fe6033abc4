package unnamed

/** The context key (p) of an infinite-animation policy; the app installs none. */
object ku1 {
    @JvmField
    val p: Key = object : Key {}
}

/** get under its short name: the element of key in this context, or null. */
fun CoroutineContext.n(key: Key): Element? = get(key)
