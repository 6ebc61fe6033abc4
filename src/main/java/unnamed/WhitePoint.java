package unnamed;

/** A white point by its xy chromaticity. */
public class WhitePoint {
  public final float x;
  public final float y;

  public WhitePoint(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public float[] toArray() {
    return new float[] {x, y};
  }
}
