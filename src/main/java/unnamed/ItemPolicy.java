package unnamed;

/** A policy told apart by its kind. */
public final class ItemPolicy {
  public final int kind;

  public ItemPolicy(int kind) {
    this.kind = kind;
  }
}
