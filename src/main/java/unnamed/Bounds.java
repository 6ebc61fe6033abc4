/*
 * An immutable integer rectangle with value equality: two Bounds are equal exactly when all four
 * edges match, and hashCode mixes the edges in that same order.
 */
package unnamed;

/** An integer rectangle. */
public final class Bounds {
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  public Bounds(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Bounds && ((Bounds) other).left == left && ((Bounds) other).top == top
        && ((Bounds) other).right == right && ((Bounds) other).bottom == bottom;
  }

  @Override
  public int hashCode() {
    // Bounds(1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810. Large edges wrap around int, and
    // equal rectangles still get equal hashes.
    return ((left * 31 + top) * 31 + right) * 31 + bottom;
  }

  @Override
  public String toString() {
    return "Bounds(" + left + ", " + top + ", " + right + ", " + bottom + ")";
  }
}
