package unnamed

/** A condition (check) read before and after a tooltip is shown. */
fun interface TooltipCondition {
    fun check(): Boolean
}
