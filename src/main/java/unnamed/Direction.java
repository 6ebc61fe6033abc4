package unnamed;

/** The direction that a layout runs in; LayoutDirection gives its values. */
public interface Direction {}
