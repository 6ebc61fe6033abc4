package unnamed;

/** The colour scheme local; by default the light scheme's on-surface and secondary-container colours. */
public final class ColorSchemeLocals {
  public static final ProvidableLocal LocalColorScheme = new ProvidableLocal(
      () -> new ThemeColors(ColorValue.fromArgb(0xFF1D1B20), ColorValue.fromArgb(0xFFE8DEF8)));

  private ColorSchemeLocals() {}
}
