package unnamed;

/** The error context passed to ops; none of the ops reads it. */
public final class UnusedContext {}
