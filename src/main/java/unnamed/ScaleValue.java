package unnamed;

/** LayoutDensity under the name SizeProvider uses. */
public interface ScaleValue extends LayoutDensity {}
