package unnamed

/** The empty frame callback (EMPTY) of a wait that only needs the next frame. */
object FrameCallbacks {
    @JvmField
    val EMPTY = Invokable1 { Unit.INSTANCE }
}
