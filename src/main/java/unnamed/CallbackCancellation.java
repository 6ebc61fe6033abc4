/*
 * Removes its callback from the dispatcher and drops itself from that callback's registrations. It
 * then runs the callback's enabled-change hook once and clears it.
 */
package unnamed;

/** Undoes one addition of a callback to a dispatcher. */
public final class CallbackCancellation implements Cancelable {
  public final BackDispatcher dispatcher;
  public final BackPressCallback callback;

  public CallbackCancellation(BackDispatcher dispatcher, BackPressCallback callback) {
    this.dispatcher = dispatcher;
    this.callback = callback;
  }

  @Override
  public void cancel() {
    dispatcher.callbacks.remove(callback);
    callback.cancellables.remove(this);
    Computable changed = callback.enabledChangedCallback;
    if (changed != null) {
      changed.compute();
    }
    // Cleared after running, so a second cancel finds no hook to run.
    callback.enabledChangedCallback = null;
  }
}
