package unnamed;

/**
 * A colour packed in a long: the ARGB bits in the high 32 bits, the low ones zero. UNSPECIFIED
 * (16) is no colour at all, for a caller to fill from the context.
 */
public record ColorValue(long value) {
  public static final long TRANSPARENT = 0L;
  public static final long UNSPECIFIED = 16L;

  public static long fromArgb(int argb) {
    return (long) argb << 32;
  }

  public static int toArgb(long color) {
    return (int) (color >>> 32);
  }

  /** color with its alpha replaced by alpha (0 to 1). */
  public static long copyWithAlpha(float alpha, long color) {
    int a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
    return fromArgb(a << 24 | toArgb(color) & 0xFFFFFF);
  }
}
