/*
 * A Runnable that passes a stored int state to a callback picked by kind; kind 0 calls
 * onDragStateChanged on a ViewDragCallback target.
 */
package unnamed;

/** A state handed to a callback later; kind picks the callback. */
public final class DeferredStateTask implements Runnable {
  public final int state;
  public final int kind;
  public final Object target;

  public DeferredStateTask(int state, int kind, Object target) {
    this.state = state;
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        ((ViewDragCallback) target).onDragStateChanged(state);
        return;
      // Any other kind fails only when the task runs, not when it is built.
      default:
        throw new IllegalArgumentException("No deferred task of kind " + kind);
    }
  }
}
