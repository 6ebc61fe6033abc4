package unnamed

/** The empty frame callback (l) of a wait that only needs the next frame. */
object FrameCallbacks {
    @JvmField
    val l = Invokable1 { Unit.INSTANCE }
}
