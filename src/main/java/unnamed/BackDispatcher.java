package unnamed;

import java.util.ArrayDeque;

/** The back-press callbacks in the order added. */
public class BackDispatcher {
  public final ArrayDeque<BackPressCallback> callbacks = new ArrayDeque<>();

  // Nothing here tells the window whether any callback is enabled, so there is nothing to update.
  public void updateEnabledCallbacks() {}
}
