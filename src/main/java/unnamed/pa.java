package unnamed;

/** Kind 4: removes listener from owner's tracker, and stops the tracker when it was the last. */
public final class pa implements Runnable {
  public final Object owner;
  public final int kind;
  public final Object listener;

  public pa(Object owner, int kind, Object listener) {
    this.owner = owner;
    this.kind = kind;
    this.listener = listener;
  }

  @Override
  public void run() {
    ConstraintTracker tracker = ((hk) owner).a;
    synchronized (tracker.c) {
      if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
        tracker.b();
      }
    }
  }
}
