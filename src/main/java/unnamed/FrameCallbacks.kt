package unnamed

/** The empty frame callback (l) of a wait that only needs the next frame. */
object FrameCallbacks {
    @JvmField
    val l = mm0 { Unit.INSTANCE }
}
