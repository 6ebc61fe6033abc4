/*
 * Stand-in for a host: the Shizuku server, a privileged process outside the app that sends the app
 * its binder. Here it lives in the same JVM and answers the app's transactions on this machine for
 * real: commands start as processes of this machine, the uid is this process's own, and forwarded
 * system service calls reach their target binder. Whether the user allowed the app is given to
 * start().
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ShizukuServer extends ShizukuServiceStub {
  public static final int VERSION = 13;

  public boolean granted;
  /** The user refused for good: the app should explain instead of asking. */
  public boolean deniedForGood;
  /** What the user answers when the app asks. */
  public boolean allowOnRequest;

  /** Starts the server and sends its binder to the app. */
  public static ShizukuServer start(boolean granted) {
    ShizukuServer server = new ShizukuServer();
    server.granted = granted;
    ShizukuState.onBinderReceived(server);
    return server;
  }

  private void enforcePermission(String call) {
    if (!granted) {
      throw new SecurityException("Permission Denial: " + call + " from the app, which is not allowed");
    }
  }

  @Override
  public int getVersion() {
    return VERSION;
  }

  @Override
  public int getUid() {
    enforcePermission("getUid");
    try {
      return (Integer) Files.getAttribute(Paths.get("/proc/self"), "unix:uid");
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public boolean checkPermission() {
    return granted;
  }

  @Override
  public boolean shouldShowRationale() {
    return !granted && deniedForGood;
  }

  @Override
  public void requestPermission(int requestCode) {
    granted |= allowOnRequest;
  }

  @Override
  public IInterface newProcess(String[] cmd) {
    enforcePermission("newProcess");
    try {
      return new ShizukuServerProcess(new ProcessBuilder(cmd).start());
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  // transactRemote: target binder, code and flags, then the call's own data
  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code != TRANSACTION_transactRemote) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(DESCRIPTOR);
    if (!granted) {
      reply.writeException(new SecurityException("Permission Denial: transactRemote from the app"));
      return true;
    }
    IBinder target = data.readStrongBinder();
    int targetCode = data.readInt();
    int targetFlags = data.readInt();
    Parcel forwarded = Parcel.obtain();
    try {
      forwarded.appendFrom(data, data.dataPosition(), data.dataAvail());
      forwarded.setDataPosition(0);
      target.transact(targetCode, forwarded, reply, targetFlags);
    } finally {
      forwarded.recycle();
    }
    return true;
  }
}
