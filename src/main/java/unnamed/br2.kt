package unnamed

/** Packed two-float vectors under a short name. */
object br2 {
    /** v (x in the high 32 bits, y in the low) times scale. */
    @JvmStatic
    fun f(scale: Float, v: Long): Long {
        val x = Float.fromBits((v ushr 32).toInt()) * scale
        val y = Float.fromBits(v.toInt()) * scale
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
