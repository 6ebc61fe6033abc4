package unnamed;

/**
 * Path segment for a line relative to the current end point of the path.
 *
 * @param dx Delta x from the current path's end
 * @param dy Delta y from the current path's end
 */
public final class RelativeLineTo extends PathSegment {

  public final float dx;
  public final float dy;

  public RelativeLineTo(final float dx, final float dy) {
    super(3);
    this.dx = dx;
    this.dy = dy;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof RelativeLineTo)) return false;

    final RelativeLineTo that = (RelativeLineTo) other;

    // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
    if (Float.compare(this.dx, that.dx) != 0) return false;
    if (Float.compare(this.dy, that.dy) != 0) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    // floatToIntBits matches Float.compare in equals, so equal segments always share a hash.
    int result = Float.floatToIntBits(this.dx);
    result = 31 * result + Float.floatToIntBits(this.dy);
    return result;
  }

  @Override
  public final String toString() {
    final StringBuilder sb = new StringBuilder("RelativeLineTo(");
    sb.append("dx=").append(this.dx).append(", ");
    sb.append("dy=").append(this.dy).append(')');
    return sb.toString();
  }
}
