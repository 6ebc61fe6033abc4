package unnamed;

/** Default item colours, from the colour scheme in effect. */
public final class ItemDefaults {
  private ItemDefaults() {}

  public static ItemColors colors(UiComposer composer) {
    long onSurface = ((ThemeColors) composer.consume(ColorSchemeLocals.LocalColorScheme)).onSurfaceColor;
    return new ItemColors(onSurface, onSurface, onSurface, new ModifierUtils.Padding(12.0F, 0.0F, 12.0F, 0.0F));
  }
}
