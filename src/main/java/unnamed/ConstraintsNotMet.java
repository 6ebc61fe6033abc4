package unnamed;

/** The constraint is not met; a is the stop reason. */
public final class ConstraintsNotMet extends ConstraintState {
  public final int a;

  public ConstraintsNotMet(int a) {
    this.a = a;
  }
}
