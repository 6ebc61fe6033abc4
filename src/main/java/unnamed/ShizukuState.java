package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * The app's view of the Shizuku server: its binder as the server hands it over, and what the app
 * has learned from it (uid, permission, rationale), cached until a new binder arrives.
 */
public final class ShizukuState {
  /** Servers older than this speak another protocol. */
  public static final int MIN_VERSION = 11;

  public static IBinder binder;
  /** -1 while unknown. */
  public static int cachedUid = -1;
  public static boolean unsupportedVersion;
  public static boolean permissionGranted;
  public static boolean rationaleRequired;

  /** Called with the server's binder when the server sends it to the app. */
  public static void onBinderReceived(IBinder newBinder) {
    binder = newBinder;
    cachedUid = -1;
    permissionGranted = false;
    rationaleRequired = false;
    try {
      unsupportedVersion = service().getVersion() < MIN_VERSION;
    } catch (RemoteException e) {
      unsupportedVersion = true;
    }
  }

  /** The server, or null before its binder arrived. */
  public static ShizukuServiceInterface service() {
    return ShizukuServiceStub.asInterface(binder);
  }

  public static ShizukuServiceInterface requireService() {
    ShizukuServiceInterface service = service();
    if (service == null) {
      throw new IllegalStateException("binder haven't been received");
    }
    return service;
  }
}
