package unnamed;

/** Modifiers that size a node. */
public final class SizeModifiers {
  private SizeModifiers() {}

  /** Fills the given fractions of the incoming maximum width and height; NaN leaves an axis to the content. */
  public static final class Fill implements Modifier {
    public final float widthFraction;
    public final float heightFraction;

    public Fill(float widthFraction, float heightFraction) {
      this.widthFraction = widthFraction;
      this.heightFraction = heightFraction;
    }
  }

  public static final Fill FILL_MAX_SIZE = new Fill(1.0F, 1.0F);

  public static UiModifier fillMaxSize(UiModifier modifier) {
    return modifier.then(FILL_MAX_SIZE);
  }

  public static final Fill FILL_WIDTH = new Fill(1.0F, Float.NaN);

  /** Fills fraction of the maximum height; bit 1 of defaults means fraction is not given (1). */
  public static Modifier fillMax(UiModifier modifier, float fraction, int defaults) {
    return Modifier.chain(modifier, new Fill(Float.NaN, (defaults & 2) != 0 ? 1.0F : fraction));
  }

  /** Exactly width dp wide. */
  public static Modifier width(UiModifier modifier, float width) {
    return Modifier.chain(modifier, new SizeConstraintElement(width, 0.0F, width, 0.0F, 10));
  }
}
