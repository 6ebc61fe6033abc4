package unnamed;

/** The measure policy a layout without content (a spacer) is given. */
public final class BasicMeasurePolicy {
  public static final BasicMeasurePolicy EMPTY = new BasicMeasurePolicy();

  private BasicMeasurePolicy() {}
}
