/*
 * Stand-in for a host: the Shizuku server, a privileged process outside the app that sends the app
 * its binder. Here it lives in the same JVM and answers the app's transactions on this machine for
 * real: commands start as processes of this machine, the uid is this process's own, and forwarded
 * system service calls reach their target binder. Whether the user allowed the app is given to
 * start().
 */
package unnamed;

import static unnamed.ShizukuServiceStub.TRANSACTION_checkSelfPermission;
import static unnamed.ShizukuServiceStub.TRANSACTION_getUid;
import static unnamed.ShizukuServiceStub.TRANSACTION_getVersion;
import static unnamed.ShizukuServiceStub.TRANSACTION_newProcess;
import static unnamed.ShizukuServiceStub.TRANSACTION_requestPermission;
import static unnamed.ShizukuServiceStub.TRANSACTION_shouldShowRequestPermissionRationale;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ShizukuServer extends Binder implements ShizukuServiceInterface {
  /** Forwards a system service call: target binder, code and flags, then the call's own data. */
  public static final int TRANSACTION_transactRemote = 1;
  /** The protocol this server speaks. */
  public static final int VERSION = 13;

  /** The version it answers: VERSION unless started as an older server. */
  public int version;

  public boolean granted;
  /** The user refused for good: the app should explain instead of asking. */
  public boolean deniedForGood;
  /** What the user answers when the app asks. */
  public boolean allowOnRequest;

  /** Starts a current server and sends its binder to the app. */
  public static ShizukuServer start(boolean granted) {
    return start(granted, VERSION);
  }

  /** Starts a server of the given version and sends its binder to the app. */
  public static ShizukuServer start(boolean granted, int version) {
    ShizukuServer server = new ShizukuServer();
    server.granted = granted;
    server.version = version;
    ShizukuState.onBinderReceived(server);
    return server;
  }

  private void enforcePermission(String call) {
    if (!granted) {
      throw new SecurityException("Permission Denial: " + call + " from the app, which is not allowed");
    }
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public int getVersion() {
    return version;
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

  // Decodes the app's transactions and replies with each call's result or its exception.
  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code < TRANSACTION_transactRemote || code > TRANSACTION_shouldShowRequestPermissionRationale) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(DESCRIPTOR);
    if (code == TRANSACTION_transactRemote) {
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
    try {
      switch (code) {
        case TRANSACTION_getVersion:
          reply.writeNoException();
          reply.writeInt(getVersion());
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
          boolean allowed = checkPermission();
          reply.writeNoException();
          reply.writeInt(allowed ? 1 : 0);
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
