package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/**
 * The app's proxy to a process the Shizuku server started. The streams are named from the app's
 * side: it writes to the output stream (the process's stdin) and reads the input and error
 * streams. Callers send waitFor (4) and destroy (6) themselves.
 */
public class RemoteProcess implements IInterface {
  public IBinder remote;

  public RemoteProcess(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  public ParcelFileDescriptor getOutputStream() throws RemoteException {
    return transactDescriptor(RemoteProcessStub.TRANSACTION_getOutputStream);
  }

  public ParcelFileDescriptor getInputStream() throws RemoteException {
    return transactDescriptor(RemoteProcessStub.TRANSACTION_getInputStream);
  }

  public ParcelFileDescriptor getErrorStream() throws RemoteException {
    return transactDescriptor(RemoteProcessStub.TRANSACTION_getErrorStream);
  }

  private ParcelFileDescriptor transactDescriptor(int code) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(RemoteProcessStub.DESCRIPTOR);
      remote.transact(code, data, reply, 0);
      reply.readException();
      return reply.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(reply) : null;
    } finally {
      reply.recycle();
      data.recycle();
    }
  }
}
