package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** A back-press handler with its enabled flag and the registrations that hold it. */
public class BackPressCallback {
  public boolean enabled;
  public final CopyOnWriteArrayList<Cancelable> cancellables = new CopyOnWriteArrayList<>();
  public Computable enabledChangedCallback;

  public BackPressCallback(boolean enabled) {
    this.enabled = enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    Computable callback = enabledChangedCallback;
    if (callback != null) {
      callback.compute();
    }
  }
}
