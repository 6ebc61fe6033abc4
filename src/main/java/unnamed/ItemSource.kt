package unnamed

/** A source read item by item: next() gives the next item, null when there are no more. */
fun interface ItemSource {
    fun next(): Any?
}
