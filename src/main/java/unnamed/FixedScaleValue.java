package unnamed;

/** A density and font scale that do not change. */
public final class FixedScaleValue implements ScaleValue {
  public final float density;
  public final float fontScale;

  public FixedScaleValue(float density, float fontScale) {
    this.density = density;
    this.fontScale = fontScale;
  }

  @Override
  public float getDensity() {
    return density;
  }

  @Override
  public float getFontScale() {
    return fontScale;
  }
}
