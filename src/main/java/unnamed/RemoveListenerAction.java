package unnamed;

/** Kind 4: removes listener from owner's tracker, and stops the tracker when it was the last. */
public final class RemoveListenerAction implements Runnable {
  public final Object owner;
  public final int kind;
  public final Object listener;

  public RemoveListenerAction(Object owner, int kind, Object listener) {
    this.owner = owner;
    this.kind = kind;
    this.listener = listener;
  }

  @Override
  public void run() {
    ConstraintTracker tracker = ((TrackerConstraint) owner).tracker;
    synchronized (tracker.c) {
      if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
        tracker.b();
      }
    }
  }
}
