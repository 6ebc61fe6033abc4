package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The server side of ShizukuServiceInterface: decodes the transactions that ShizukuService sends
 * and replies with each method's result or its exception. The server lives in another process, so
 * no local interface is attached: queryLocalInterface answers null and calls go through transact.
 */
public abstract class ShizukuServiceStub extends Binder implements ShizukuServiceInterface {
  public static final int TRANSACTION_transactRemote = 1;
  public static final int TRANSACTION_getVersion = 3;
  public static final int TRANSACTION_getUid = 4;
  public static final int TRANSACTION_newProcess = 8;
  public static final int TRANSACTION_requestPermission = 15;
  public static final int TRANSACTION_checkSelfPermission = 16;
  public static final int TRANSACTION_shouldShowRequestPermissionRationale = 17;

  /** Read where a proxy finds a transaction unanswered; no default implementation is set here. */
  public static int initMarker;

  /** The proxy over binder, or null without one. */
  public static ShizukuServiceInterface asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface local = binder.queryLocalInterface(DESCRIPTOR);
    if (local instanceof ShizukuServiceInterface) {
      return (ShizukuServiceInterface) local;
    }
    ShizukuService proxy = new ShizukuService();
    proxy.remote = binder;
    return proxy;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code < TRANSACTION_getVersion || code > TRANSACTION_shouldShowRequestPermissionRationale) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(DESCRIPTOR);
    try {
      switch (code) {
        case TRANSACTION_getVersion:
          int version = getVersion();
          reply.writeNoException();
          reply.writeInt(version);
          return true;
        case TRANSACTION_getUid:
          int uid = getUid();
          reply.writeNoException();
          reply.writeInt(uid);
          return true;
        case TRANSACTION_newProcess:
          String[] cmd = data.createStringArray();
          IInterface process = newProcess(cmd);
          reply.writeNoException();
          reply.writeStrongBinder(process == null ? null : process.asBinder());
          return true;
        case TRANSACTION_requestPermission:
          requestPermission(data.readInt());
          reply.writeNoException();
          return true;
        case TRANSACTION_checkSelfPermission:
          boolean granted = checkPermission();
          reply.writeNoException();
          reply.writeInt(granted ? 1 : 0);
          return true;
        case TRANSACTION_shouldShowRequestPermissionRationale:
          boolean rationale = shouldShowRationale();
          reply.writeNoException();
          reply.writeInt(rationale ? 1 : 0);
          return true;
        default:
          return super.onTransact(code, data, reply, flags);
      }
    } catch (RuntimeException e) {
      // SecurityException, IllegalStateException and the like travel back to the caller
      reply.writeException(e);
      return true;
    }
  }
}
