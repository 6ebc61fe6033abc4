package unnamed;

/** The state of a work constraint: ConstraintsMet met, ConstraintsNotMet not met with a stop reason. */
public abstract class ConstraintState {}
