package unnamed;

/**
 * A node on the hit path: the pointers it tracks with their latest changes, the handler of its
 * pointer input, and its child nodes.
 */
public class DispatchNode extends CallbackList {
  public final PointerChanges trackedIds = new PointerChanges();
  public final Invokable2 handler;

  public DispatchNode(Invokable2 handler) {
    this.handler = handler;
  }

  /**
   * Hands the handler the changes of the tracked pointers with the pass, then the child nodes the
   * same changes. False, and nothing dispatched, when no tracked pointer changed.
   */
  public boolean dispatch(PointerChanges changes, Coordinates coordinates, PointerEventData pass, boolean inBounds) {
    PointerChanges own = new PointerChanges();
    for (int i = 0; i < trackedIds.count; i++) {
      Object change = changes.get(trackedIds.ids[i]);
      if (change != null) {
        trackedIds.changes[i] = change;
        own.put(trackedIds.ids[i], change);
      }
    }
    if (own.count == 0) {
      return false;
    }
    handler.invoke(own, pass);
    dispatchChanges(own, coordinates, pass, inBounds);
    return true;
  }
}
