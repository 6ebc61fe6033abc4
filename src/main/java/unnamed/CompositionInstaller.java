package unnamed;

/** Ties a view's composition to a lifecycle. */
public final class CompositionInstaller {
  private CompositionInstaller() {}

  /** Disposes view's composition when lifecycle is destroyed; the result stops watching. */
  public static Computable installForLifecycle(ComposeViewHost view, ObservableLifecycle lifecycle) {
    StateChangeObserver observer = (source, event) -> {
      if (event == LifecycleEvent.ON_DESTROY) {
        view.disposeComposition();
      }
    };
    lifecycle.addObserver(observer);
    return () -> {
      lifecycle.removeObserver(observer);
      return Unit.INSTANCE;
    };
  }
}
