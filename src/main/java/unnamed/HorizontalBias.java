package unnamed;

/** Aligns along the horizontal axis by a bias from -1 (start) to 1 (end), mirrored in RTL. */
public final class HorizontalBias {
  public final float bias;

  public HorizontalBias(float bias) {
    this.bias = bias;
  }

  /** The left offset of size in space; start is the left edge in LTR and the right edge in RTL. */
  public int align(int size, int space, LayoutDirection layoutDirection) {
    float resolved = layoutDirection == LayoutDirection.Ltr ? bias : -bias;
    return Math.round((space - size) / 2.0F * (1.0F + resolved));
  }
}
