package unnamed;

/** Common base of the marker interfaces. */
public interface MarkerBase {}
