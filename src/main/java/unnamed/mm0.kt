package unnamed

/** A function of one argument. */
fun interface mm0 {
    fun h(value: Any?): Any?
}
