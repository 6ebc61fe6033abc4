package unnamed;

/** The layout coordinates an event is dispatched relative to. */
public class Coordinates {}
