package unnamed;

/** Aligns along the vertical axis by a bias from -1 (top) to 1 (bottom). */
public final class VerticalBias implements VerticalAlignment {
  public final float bias;

  public VerticalBias(float bias) {
    this.bias = bias;
  }
}
