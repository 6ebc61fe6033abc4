package unnamed;

/** A value (f) tagged with its kind; kind 21 is a clip entry holding ClipData. */
public final class e2 {
  public final int kind;
  public final Object f;

  public e2(int kind, Object f) {
    this.kind = kind;
    this.f = f;
  }
}
