package unnamed;

/** The interaction sent when a node gains focus. */
public final class OverlayState {}
