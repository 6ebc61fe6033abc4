package unnamed

/** Long press canceled: consumed by another handler or moved out of bounds. */
class LongPressCanceled private constructor() {
    companion object {
        @JvmField
        val INSTANCE = LongPressCanceled()
    }
}
