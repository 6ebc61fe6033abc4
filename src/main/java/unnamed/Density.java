package unnamed;

/** LayoutDensity under the name the arrangements take. */
public interface Density extends LayoutDensity {}
