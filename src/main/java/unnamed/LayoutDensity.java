package unnamed;

/** Pixels per dp, and the font scale on top of it. */
public interface LayoutDensity {
  float getDensity();

  float getFontScale();
}
