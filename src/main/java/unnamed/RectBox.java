/*
 * Four mutable float edges, stored as given; nothing checks that left ≤ right or top ≤ bottom.
 */
package unnamed;

/** A mutable float rectangle. */
public final class RectBox {
  public float left;
  public float top;
  public float right;
  public float bottom;

  public RectBox(float left, float top, float right, float bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }
}
