package unnamed;

/** The current snapshot of this thread, and reads without observation. */
public final class SnapshotSupport {
  private static final ThreadLocal<SnapshotScope> CURRENT = new ThreadLocal<>();

  private SnapshotSupport() {}

  public static SnapshotScope current() {
    return CURRENT.get();
  }

  /** Makes reads unobserved: previous loses its read observer, or a snapshot without one becomes current. */
  public static SnapshotScope makeCurrent(SnapshotScope previous) {
    if (previous != null) {
      previous.readObserver = null;
      return previous;
    }
    SnapshotScope unobserved = new SnapshotScope(null);
    CURRENT.set(unobserved);
    return unobserved;
  }

  /** Undoes makeCurrent: previous gets observer back, or is current again. */
  public static void restore(SnapshotScope previous, SnapshotScope unobserved, ToggleListener observer) {
    if (previous == unobserved) {
      previous.readObserver = observer;
    } else {
      CURRENT.set(previous);
    }
  }
}
