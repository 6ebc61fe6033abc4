package unnamed;

/** Changed-flag arithmetic for restart lambdas. */
public final class FlagUtils {
  /** The "same" bit of each parameter slot: bits 1, 4, 7 ... 28. */
  private static final int LOW_BITS = 0x12492492;
  private static final int HIGH_BITS = LOW_BITS << 1;
  private static final int OTHER_BITS = ~(LOW_BITS | HIGH_BITS);

  private FlagUtils() {}

  /**
   * The flags a restarted call runs with: in each 3-bit parameter slot a "different" mark becomes
   * "same", since a restart repeats the arguments of the last call; static marks and the other bits
   * stay.
   */
  public static int adjustFlags(int flags) {
    int low = flags & LOW_BITS;
    int high = flags & HIGH_BITS;
    return (flags & OTHER_BITS) | (low | (high >> 1)) | ((low << 1) & high);
  }
}
