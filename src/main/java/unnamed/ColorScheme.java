package unnamed;

/** Colour scheme of a theme. */
public enum ColorScheme {
  LIGHT
}
