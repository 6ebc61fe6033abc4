package unnamed;

/** Aligns along the horizontal axis by a bias from -1 (start) to 1 (end), mirrored in RTL. */
public final class HorizontalBias {
  public final float bias;

  public HorizontalBias(float bias) {
    this.bias = bias;
  }
}
