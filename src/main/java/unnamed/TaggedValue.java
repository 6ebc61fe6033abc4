package unnamed;

/** A value (f) tagged with its kind; kind 21 is a clip entry holding ClipData. */
public final class TaggedValue {
  public final int kind;
  public final Object f;

  public TaggedValue(int kind, Object f) {
    this.kind = kind;
    this.f = f;
  }
}
