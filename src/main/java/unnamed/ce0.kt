package unnamed

/** The empty context under a short name (e). */
object ce0 {
    @JvmField
    val e: CoroutineContext = EmptyContext.INSTANCE
}
