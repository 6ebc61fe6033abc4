package unnamed;

/** The value held for one scope in an ElementMap. */
public final class ElementInfo {
  public final Object value;

  public ElementInfo(Object value) {
    this.value = value;
  }
}
