package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.os.ShellCallback;

import java.io.FileDescriptor;

/**
 * A system service binder whose calls the Shizuku server makes on the app's behalf: each
 * transaction is packed (target binder, code, flags, then the original data) into the server's
 * forwarding transaction forwardCode (1, transactRemote), and the server's reply is the target's.
 */
public class BinderWrapper implements IBinder {
  public final IBinder original;
  public final int forwardCode;

  public BinderWrapper(IBinder original, int forwardCode) {
    this.original = original;
    this.forwardCode = forwardCode;
  }

  @Override
  public boolean transact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    Parcel forward = Parcel.obtain();
    try {
      forward.writeInterfaceToken(ShizukuServiceInterface.DESCRIPTOR);
      forward.writeStrongBinder(original);
      forward.writeInt(code);
      forward.writeInt(flags);
      forward.appendFrom(data, 0, data.dataSize());
      ShizukuState.requireService().asBinder().transact(forwardCode, forward, reply, 0);
    } finally {
      forward.recycle();
    }
    return true;
  }

  // No local interface, so asInterface builds a proxy that transacts through this wrapper.
  @Override
  public IInterface queryLocalInterface(String descriptor) {
    return null;
  }

  @Override
  public String getInterfaceDescriptor() throws RemoteException {
    return original.getInterfaceDescriptor();
  }

  @Override
  public boolean pingBinder() {
    return original.pingBinder();
  }

  @Override
  public boolean isBinderAlive() {
    return original.isBinderAlive();
  }

  @Override
  public void dump(FileDescriptor fd, String[] args) throws RemoteException {
    original.dump(fd, args);
  }

  @Override
  public void dumpAsync(FileDescriptor fd, String[] args) throws RemoteException {
    original.dumpAsync(fd, args);
  }

  @Override
  public void shellCommand(FileDescriptor in, FileDescriptor out, FileDescriptor err, String[] args,
      ShellCallback callback, ResultReceiver resultReceiver) throws RemoteException {
    original.shellCommand(in, out, err, args, callback, resultReceiver);
  }

  @Override
  public void linkToDeath(DeathRecipient recipient, int flags) throws RemoteException {
    original.linkToDeath(recipient, flags);
  }

  @Override
  public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
    return original.unlinkToDeath(recipient, flags);
  }
}
