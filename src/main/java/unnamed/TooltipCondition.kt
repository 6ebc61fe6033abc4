package unnamed

/** A condition (b) read before and after a tooltip is shown. */
fun interface TooltipCondition {
    fun b(): Boolean
}
