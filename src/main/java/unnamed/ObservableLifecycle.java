package unnamed;

/** A lifecycle that observers can follow. */
public abstract class ObservableLifecycle {
  public abstract void addObserver(StateChangeObserver observer);

  public abstract void removeObserver(StateChangeObserver observer);
}
