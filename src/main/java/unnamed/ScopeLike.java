package unnamed;

/** The set of constraints a flow of constraint states is asked for. */
public interface ScopeLike {}
