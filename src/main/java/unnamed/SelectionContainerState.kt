package unnamed

/**
 * Selection state of a text container: a is the registrar of its selectables, w the text
 * classifier holder (null without one), d is told each new selection, t the pending smart
 * selection request and draggingHandle the handle being dragged (null when none).
 */
class SelectionContainerState(@JvmField val a: SelectionRegistrar, @JvmField val w: TextClassifierHolder?, @JvmField val d: Invokable1) {
    @JvmField
    var t: Any? = null

    @JvmField
    var draggingHandle: Any? = null

    /** The handle being dragged; null when no drag is in progress. */
    fun e(): Any? = draggingHandle
}
