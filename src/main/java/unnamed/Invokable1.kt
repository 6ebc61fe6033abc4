package unnamed

/** A function of one argument. */
fun interface Invokable1 {
    fun invoke(value: Any?): Any?
}
