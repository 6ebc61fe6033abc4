package unnamed

/** The channel of mouse-wheel scrolls (MouseWheelScroll). */
class MouseWheelChannel : WaitingChannel() {
    companion object {
        /** Receives the next scroll while asking for frames, so waiting never leaves the frame clock idle (kind 14). */
        @JvmStatic
        fun receiveNext(channel: MouseWheelChannel, continuation: Continuation): Any? = Scopes.coroutineScope(SettingsCoroutine(channel, null, 14), continuation)
    }
}
