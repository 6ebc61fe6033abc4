package unnamed;

/** The constraint is met (INSTANCE is the one instance). */
public final class ConstraintsMet extends ConstraintState {
  public static final ConstraintsMet INSTANCE = new ConstraintsMet();

  private ConstraintsMet() {}
}
