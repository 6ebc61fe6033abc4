/*
 * Default ThemeConfig, built from a fixed color value, the light scheme and false.
 */
package unnamed;

public abstract class Defaults {
  public static final ThemeConfig DEFAULT = new ThemeConfig(-91331245, ColorScheme.LIGHT, false);
}
