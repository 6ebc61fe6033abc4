package unnamed;

/** The constraint is met (a is the one instance). */
public final class ConstraintsMet extends ConstraintState {
  public static final ConstraintsMet a = new ConstraintsMet();

  private ConstraintsMet() {}
}
