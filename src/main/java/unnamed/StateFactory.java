package unnamed;

/** The shared factory instance PolicyHolder keeps; it has no state of its own. */
public final class StateFactory {}
