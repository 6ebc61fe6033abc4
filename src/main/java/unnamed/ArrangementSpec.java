package unnamed;

/** An arrangement told apart by its kind. */
public final class ArrangementSpec {
  public final int kind;

  public ArrangementSpec(int kind) {
    this.kind = kind;
  }
}
