package unnamed;

/** Pixels per dp and the font scale on top of it, as the arrangements take them. */
public interface LayoutDensity {}
