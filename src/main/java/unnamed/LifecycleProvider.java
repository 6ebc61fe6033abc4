package unnamed;

/** A LifecycleOwner that gives its lifecycle as getLifecycle. */
public interface LifecycleProvider extends LifecycleOwner {
  default ObservableLifecycle getLifecycle() {
    return getLifecycleRegistry();
  }
}
