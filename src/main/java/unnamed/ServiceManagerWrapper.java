package unnamed;

import android.os.IBinder;
import android.os.ServiceManager;

/** The platform's registry of system service binders. */
public final class ServiceManagerWrapper {
  /** The binder registered under name, or null. */
  public static IBinder getService(String name) {
    return ServiceManager.getService(name);
  }
}
