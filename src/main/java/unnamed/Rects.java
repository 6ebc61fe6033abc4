package unnamed;

/** Rectangle conversions. */
public final class Rects {
  private Rects() {}

  /** rect with each edge rounded to the nearest int. */
  public static Bounds fromBounds(RectBox rect) {
    return new Bounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
  }
}
