package unnamed

/** Hears a press: onPress() when the pointer goes down, onRelease() when it is released. */
interface PressListener {
    fun onPress()

    fun onRelease()
}
