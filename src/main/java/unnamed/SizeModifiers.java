package unnamed;

/** Modifiers that size a node. */
public final class SizeModifiers {
  private SizeModifiers() {}

  /** Fills the given fractions of the incoming maximum width and height. */
  public static final class Fill implements UiModifier {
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
}
