package unnamed

/** String checks under a short name: a0 is isBlank. */
object id2 {
    @JvmStatic
    fun a0(text: CharSequence): Boolean = text.isBlank()
}
