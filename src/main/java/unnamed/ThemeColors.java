package unnamed;

/** The theme colours the item composables read, packed as ColorValue colours. */
public final class ThemeColors {
  public final long onSurfaceColor;
  public final long selectedColor;

  public ThemeColors(long onSurfaceColor, long selectedColor) {
    this.onSurfaceColor = onSurfaceColor;
    this.selectedColor = selectedColor;
  }
}
