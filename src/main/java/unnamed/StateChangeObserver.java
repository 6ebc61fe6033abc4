package unnamed;

/** Told of each lifecycle event. */
public interface StateChangeObserver {
  void onStateChanged(LifecycleSource source, LifecycleEvent event);
}
