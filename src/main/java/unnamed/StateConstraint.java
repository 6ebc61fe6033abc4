package unnamed;

/** A constraint on work items, read from a state source. */
public interface StateConstraint {
  /** True when the constraint concerns item at all. */
  boolean appliesTo(ItemSpec item);

  boolean accepts(ItemSpec item);

  BufferedFlow createFlow(ScopeLike scope);
}
