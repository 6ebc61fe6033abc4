package unnamed

/** A source read item by item: a() gives the next item, null when there are no more. */
fun interface ItemSource {
    fun a(): Any?
}
