package unnamed;

import java.util.ArrayList;

/**
 * A lifecycle driven by handleLifecycleEvent. A new observer is first brought up to the current
 * state with the events it missed.
 */
public final class LifecycleRegistry extends ObservableLifecycle {
  private static final LifecycleEvent[] UP = {LifecycleEvent.ON_CREATE, LifecycleEvent.ON_START, LifecycleEvent.ON_RESUME};

  public final LifecycleSource owner;
  public final boolean enforceMainThread;
  public int state = 1;
  private final ArrayList<StateChangeObserver> observers = new ArrayList<>();

  public LifecycleRegistry(LifecycleSource owner, boolean enforceMainThread) {
    this.owner = owner;
    this.enforceMainThread = enforceMainThread;
  }

  @Override
  public void addObserver(StateChangeObserver observer) {
    if (observers.contains(observer)) {
      return;
    }
    observers.add(observer);
    for (int reached = 1; reached < state && observers.contains(observer); reached++) {
      observer.onStateChanged(owner, UP[reached - 1]);
    }
  }

  @Override
  public void removeObserver(StateChangeObserver observer) {
    observers.remove(observer);
  }

  public void handleLifecycleEvent(LifecycleEvent event) {
    if (enforceMainThread && android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
      throw new IllegalStateException("Method handleLifecycleEvent must be called on the main thread");
    }
    state = event.targetState;
    for (StateChangeObserver observer : new ArrayList<>(observers)) {
      if (observers.contains(observer)) {
        observer.onStateChanged(owner, event);
      }
    }
  }
}
