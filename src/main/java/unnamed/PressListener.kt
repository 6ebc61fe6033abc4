package unnamed

/** Hears a press: d() when the pointer goes down, c() when it is released. */
interface PressListener {
    fun d()

    fun c()
}
