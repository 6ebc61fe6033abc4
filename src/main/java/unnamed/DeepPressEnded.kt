package unnamed

/** Long press ended by a deep press. */
class DeepPressEnded private constructor() {
    companion object {
        @JvmField
        val INSTANCE = DeepPressEnded()
    }
}
