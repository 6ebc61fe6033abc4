/*
 * A binder proxy for the Shizuku server. Each call writes the interface descriptor and any
 * arguments into a Parcel, sends it to remote under the stub's transaction code, rethrows any
 * exception the server wrote, then reads the answer. Both Parcels are recycled in finally, even
 * when transact or readException throws. remote must be set before the first call.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The app's proxy to the Shizuku server's binder. */
public class ShizukuService implements ShizukuServiceInterface {
  public IBinder remote;

  @Override
  public IBinder asBinder() {
    return remote;
  }

  @Override
  public int getVersion() throws RemoteException {
    return transactInt(ShizukuServiceStub.TRANSACTION_getVersion);
  }

  @Override
  public int getUid() throws RemoteException {
    return transactInt(ShizukuServiceStub.TRANSACTION_getUid);
  }

  @Override
  public boolean checkPermission() throws RemoteException {
    // Booleans come back as an int, and any nonzero value counts as true.
    return transactInt(ShizukuServiceStub.TRANSACTION_checkSelfPermission) != 0;
  }

  @Override
  public boolean shouldShowRationale() throws RemoteException {
    return transactInt(ShizukuServiceStub.TRANSACTION_shouldShowRequestPermissionRationale) != 0;
  }

  @Override
  public void requestPermission(int requestCode) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeInt(requestCode);
      remote.transact(ShizukuServiceStub.TRANSACTION_requestPermission, data, reply, 0);
      // readException has to run before any reply data is read, so that a server-side exception
      // surfaces here.
      reply.readException();
    } finally {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public IInterface newProcess(String[] cmd) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeStringArray(cmd);
      remote.transact(ShizukuServiceStub.TRANSACTION_newProcess, data, reply, 0);
      reply.readException();
      return new RemoteProcess(reply.readStrongBinder());
    } finally {
      reply.recycle();
      data.recycle();
    }
  }

  /**
   * The shared path for the four calls that take no arguments and return a single int.
   */
  private int transactInt(int code) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(DESCRIPTOR);
      // Flag 0 makes this a two-way call, so reply is filled in before transact returns.
      remote.transact(code, data, reply, 0);
      reply.readException();
      return reply.readInt();
    } finally {
      reply.recycle();
      data.recycle();
    }
  }
}
