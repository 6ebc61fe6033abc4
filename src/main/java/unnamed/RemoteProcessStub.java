package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

/** The server side of RemoteProcess: decodes its transactions and replies with the results. */
public abstract class RemoteProcessStub extends Binder implements IInterface {
  public static final String DESCRIPTOR = "moe.shizuku.server.IRemoteProcess";
  public static final int TRANSACTION_getOutputStream = 1;
  public static final int TRANSACTION_getInputStream = 2;
  public static final int TRANSACTION_getErrorStream = 3;
  public static final int TRANSACTION_waitFor = 4;
  public static final int TRANSACTION_destroy = 6;

  /** Read where a proxy finds a transaction unanswered; no default implementation is set here. */
  public static int initMarker;

  public abstract ParcelFileDescriptor getOutputStream();

  public abstract ParcelFileDescriptor getInputStream();

  public abstract ParcelFileDescriptor getErrorStream();

  public abstract int waitFor();

  public abstract void destroy();

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code < TRANSACTION_getOutputStream || code > TRANSACTION_destroy || code == 5) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(DESCRIPTOR);
    try {
      ParcelFileDescriptor stream = null;
      switch (code) {
        case TRANSACTION_getOutputStream:
          stream = getOutputStream();
          break;
        case TRANSACTION_getInputStream:
          stream = getInputStream();
          break;
        case TRANSACTION_getErrorStream:
          stream = getErrorStream();
          break;
        case TRANSACTION_waitFor:
          int exitCode = waitFor();
          reply.writeNoException();
          reply.writeInt(exitCode);
          return true;
        default:
          destroy();
          reply.writeNoException();
          return true;
      }
      reply.writeNoException();
      if (stream == null) {
        reply.writeInt(0);
      } else {
        reply.writeInt(1);
        // as a return value the descriptor is handed over and closed on this side
        stream.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
      }
      return true;
    } catch (RuntimeException e) {
      reply.writeException(e);
      return true;
    }
  }
}
