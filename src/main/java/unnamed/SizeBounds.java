package unnamed;

/** Four size bounds in dp; NaN marks a bound as unspecified. */
public final class SizeBounds {
  public final float minWidth;
  public final float minHeight;
  public final float maxWidth;
  public final float maxHeight;

  public SizeBounds(float minWidth, float minHeight, float maxWidth, float maxHeight) {
    this.minWidth = minWidth;
    this.minHeight = minHeight;
    this.maxWidth = maxWidth;
    this.maxHeight = maxHeight;
  }
}
