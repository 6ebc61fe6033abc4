package unnamed

/** Long press canceled: consumed by another handler or moved out of bounds. */
class l51 private constructor() {
    companion object {
        @JvmField
        val a = l51()
    }
}
