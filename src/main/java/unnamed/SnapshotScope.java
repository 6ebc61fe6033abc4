package unnamed;

/** A snapshot as state reads see it: the observer told of each read. */
public final class SnapshotScope {
  public ToggleListener readObserver;

  public SnapshotScope(ToggleListener readObserver) {
    this.readObserver = readObserver;
  }

  public ToggleListener getReadObserver() {
    return readObserver;
  }
}
