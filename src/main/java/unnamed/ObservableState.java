package unnamed;

/** A mutable state; reads are reported to the read observer of the current snapshot. */
public final class ObservableState implements StateSource {
  private Object value;

  public ObservableState(Object value) {
    this.value = value;
  }

  @Override
  public Object getValue() {
    SnapshotScope snapshot = SnapshotSupport.current();
    if (snapshot != null && snapshot.readObserver != null) {
      snapshot.readObserver.invoke(this);
    }
    return value;
  }

  public void setValue(Object value) {
    this.value = value;
  }
}
