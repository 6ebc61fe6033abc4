package unnamed;

/** A value computed by initializer on first use, once (synchronized). */
public final class LazyValue {
  /** The raw value before the first getValue. */
  public static final Object UNINITIALIZED = new Object() {
    @Override
    public String toString() {
      return "UNINITIALIZED";
    }
  };

  private Computable initializer;
  public volatile Object value = UNINITIALIZED;

  public LazyValue(Computable initializer) {
    this.initializer = initializer;
  }

  public Object getValue() {
    Object current = value;
    if (current != UNINITIALIZED) {
      return current;
    }
    synchronized (this) {
      if (value == UNINITIALIZED) {
        value = initializer.compute();
        initializer = null;
      }
      return value;
    }
  }
}
