package unnamed;

/** The text styles of a theme. */
public final class TypeScale {
  /** A text style: font size and line height in sp. */
  public record Style(float fontSize, float lineHeight) {}

  public final Style bodyStyle;

  public TypeScale(Style bodyStyle) {
    this.bodyStyle = bodyStyle;
  }
}
