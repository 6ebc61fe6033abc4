package unnamed;

/** How text is drawn while it moves: its linearity and subpixel positioning. */
public record TextMotion(int linearity, boolean subpixelTextPositioning) {}
