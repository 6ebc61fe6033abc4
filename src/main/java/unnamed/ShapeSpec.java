package unnamed;

/** The shape a background fills. */
public interface ShapeSpec {}
