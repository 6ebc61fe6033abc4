package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The transaction codes of ShizukuServiceInterface that ShizukuService sends, and asInterface over
 * the server's binder. The server lives in another process, so its binder has no local interface
 * and calls go through transact.
 */
public final class ShizukuServiceStub {
  public static final int TRANSACTION_getVersion = 3;
  public static final int TRANSACTION_getUid = 4;
  public static final int TRANSACTION_newProcess = 8;
  public static final int TRANSACTION_requestPermission = 15;
  public static final int TRANSACTION_checkSelfPermission = 16;
  public static final int TRANSACTION_shouldShowRequestPermissionRationale = 17;

  /** Read where a proxy finds a transaction unanswered; no default implementation is set here. */
  public static int initMarker;

  private ShizukuServiceStub() {}

  /** The proxy over binder, or null without one. */
  public static ShizukuServiceInterface asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface local = binder.queryLocalInterface(ShizukuServiceInterface.DESCRIPTOR);
    if (local instanceof ShizukuServiceInterface) {
      return (ShizukuServiceInterface) local;
    }
    ShizukuService proxy = new ShizukuService();
    proxy.remote = binder;
    return proxy;
  }
}
