package unnamed;

/** Aligns along the vertical axis by a bias from -1 (top) to 1 (bottom). */
public final class VerticalBias implements VerticalAlignment {
  public final float bias;

  public VerticalBias(float bias) {
    this.bias = bias;
  }

  /** The top offset of size in space: 10 in 50 gives 0, 20 and 40 for biases -1, 0 and 1. */
  @Override
  public int align(int size, int space) {
    return Math.round((space - size) / 2.0F * (1.0F + bias));
  }
}
