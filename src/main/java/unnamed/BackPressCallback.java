package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** A back-press handler with the registrations that hold it. */
public class BackPressCallback {
  public final CopyOnWriteArrayList<Cancelable> cancellables = new CopyOnWriteArrayList<>();
  public Computable enabledChangedCallback;
}
