package unnamed;

import java.util.ArrayDeque;

/** The back-press callbacks in the order added, and whether any is enabled. */
public class BackDispatcher {
  public final ArrayDeque<BackPressCallback> callbacks = new ArrayDeque<>();
  public boolean hasEnabledCallbacks;

  public void updateEnabledCallbacks() {
    boolean any = false;
    for (BackPressCallback callback : callbacks) {
      any |= callback.enabled;
    }
    hasEnabledCallbacks = any;
  }
}
