package unnamed;

/** A value tagged with its kind; kind 21 is a clip entry holding ClipData. */
public final class TaggedValue {
  public final int kind;
  public final Object value;

  public TaggedValue(int kind, Object value) {
    this.kind = kind;
    this.value = value;
  }
}
