package unnamed

/** Hears a press: d() when the pointer goes down, c() when it is released. */
interface ti2 {
    fun d()

    fun c()
}
