package unnamed;

/** A density and font scale that do not change; nothing reads them back. */
public final class FixedScaleValue implements ScaleValue {
  public FixedScaleValue(float density, float fontScale) {}
}
