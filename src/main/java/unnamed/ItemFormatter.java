package unnamed;

/** The item formatters of joinToString; kind picks what is formatted. */
public final class ItemFormatter implements ToggleListener {
  public final int kind;

  public ItemFormatter(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke(Object item) {
    switch (kind) {
      case 21: {
        // A paragraph as its half-open character range
        TextLine line = (TextLine) item;
        return "[" + line.startIndex + ", " + line.endIndex + ")";
      }
      default:
        throw new IllegalArgumentException("No item formatter of kind " + kind);
    }
  }
}
