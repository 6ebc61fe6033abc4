package unnamed

/** A callback without arguments. */
fun interface Invokable0 {
    fun invoke()
}
