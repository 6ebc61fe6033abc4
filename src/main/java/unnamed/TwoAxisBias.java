package unnamed;

/**
 * Aligns by a horizontal and a vertical bias, each from -1 (start, top) to 1 (end, bottom). The
 * horizontal bias is mirrored in a right-to-left layout. Sizes and offsets pack x in the high and
 * y in the low 32 bits.
 */
public final class TwoAxisBias implements Aligner {
  public final float horizontalBias;
  public final float verticalBias;

  public TwoAxisBias(float horizontalBias, float verticalBias) {
    this.horizontalBias = horizontalBias;
    this.verticalBias = verticalBias;
  }

  @Override
  public long align(long size, long space, Direction direction) {
    float centerX = ((int) (space >> 32) - (int) (size >> 32)) / 2.0F;
    float centerY = ((int) space - (int) size) / 2.0F;
    float bias = direction == LayoutDirection.Ltr ? horizontalBias : -horizontalBias;
    int x = Math.round(centerX * (1.0F + bias));
    int y = Math.round(centerY * (1.0F + verticalBias));
    return (long) x << 32 | y & 0xffffffffL;
  }
}
