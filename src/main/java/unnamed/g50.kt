package unnamed

/** Dispatchers under a short name: g is the IO dispatcher. */
object g50 {
    @JvmField
    val g: AppDispatchers = AppDispatchers.IO
}
