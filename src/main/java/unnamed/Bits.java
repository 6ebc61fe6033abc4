package unnamed;

/** Bit helpers. */
public final class Bits {
  private Bits() {}

  /** The index of a single set bit: 1 gives 0, 2 gives 1, 512 gives 9. */
  public static int indexOfBit(int bit) {
    return Integer.numberOfTrailingZeros(bit);
  }
}
