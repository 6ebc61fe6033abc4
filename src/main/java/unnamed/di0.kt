package unnamed

/** A condition (b) read before and after a tooltip is shown. */
fun interface di0 {
    fun b(): Boolean
}
