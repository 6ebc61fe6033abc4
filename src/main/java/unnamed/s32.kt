package unnamed

/** A callback without arguments. */
fun interface s32 {
    fun a()
}
