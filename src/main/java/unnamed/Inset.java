/*
 * Immutable four-sided insets compared by value. NONE is the all-zero value, and union merges two
 * insets.
 */
package unnamed;

/** Insets on the four sides. */
public final class Inset {
  public static final Inset NONE = new Inset(0, 0, 0, 0);

  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  public Inset(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  /** The larger inset on each side. */
  public static Inset union(Inset first, Inset second) {
    // Example: (8, 0, 0, 4) union (2, 6, 0, 1) gives (8, 6, 0, 4).
    return new Inset(Math.max(first.left, second.left), Math.max(first.top, second.top),
        Math.max(first.right, second.right), Math.max(first.bottom, second.bottom));
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Inset inset && left == inset.left && top == inset.top
        && right == inset.right && bottom == inset.bottom;
  }

  @Override
  public int hashCode() {
    // Mixes the sides in base 31 in field order, so insets that are equal under equals get equal
    // hashes.
    return ((left * 31 + top) * 31 + right) * 31 + bottom;
  }
}
