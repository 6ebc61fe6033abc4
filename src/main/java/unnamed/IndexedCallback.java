package unnamed;

/** The effect lambdas of the lazy-list code; kind picks what target is and what the effect does. */
public final class IndexedCallback implements ToggleListener {
  public final int kind;
  public final Object target;

  public IndexedCallback(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /** Starts the effect; the handle returned ends it. */
  @Override
  public Object invoke(Object scope) {
    switch (kind) {
      case 12: {
        // A BindingHolder drops its retains when it leaves the composition
        BindingHolder holder = (BindingHolder) target;
        return (DisposableHandle) holder::dispose;
      }
      default:
        throw new IllegalArgumentException("No callback of kind " + kind);
    }
  }
}
