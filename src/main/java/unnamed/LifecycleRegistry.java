package unnamed;

import java.util.ArrayList;

/**
 * A lifecycle in its state (1 while initialized); enforceMainThread is not needed, as nothing
 * sends it events. A new observer is first brought up to the current state with the events it
 * missed.
 */
public final class LifecycleRegistry extends ObservableLifecycle {
  private static final LifecycleEvent[] UP = {LifecycleEvent.ON_CREATE, LifecycleEvent.ON_START, LifecycleEvent.ON_RESUME};

  public final LifecycleSource owner;
  public int state = 1;
  private final ArrayList<StateChangeObserver> observers = new ArrayList<>();

  public LifecycleRegistry(LifecycleSource owner, boolean enforceMainThread) {
    this.owner = owner;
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
}
