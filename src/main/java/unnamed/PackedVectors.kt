package unnamed

/** Packed two-float vectors. */
object PackedVectors {
    /** v (x in the high 32 bits, y in the low) times scale. */
    @JvmStatic
    fun times(scale: Float, v: Long): Long {
        val x = Float.fromBits((v ushr 32).toInt()) * scale
        val y = Float.fromBits(v.toInt()) * scale
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
