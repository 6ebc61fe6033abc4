package unnamed;

/** The state of a work constraint: y00 met, z00 not met with a stop reason. */
public abstract class a10 {}
