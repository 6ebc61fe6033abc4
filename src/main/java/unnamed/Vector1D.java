package unnamed;

/** A one-dimensional animation vector. */
public final class Vector1D {
  public final float value;

  public Vector1D(float value) {
    this.value = value;
  }
}
