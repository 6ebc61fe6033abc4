package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The Shizuku server's binder interface, as far as the app calls it. */
public interface ShizukuServiceInterface extends IInterface {
  String DESCRIPTOR = "moe.shizuku.server.IShizukuService";

  /** The server's protocol version. */
  int getVersion() throws RemoteException;

  /** The uid the server runs as; needs the permission. */
  int getUid() throws RemoteException;

  /** Whether the user allowed this app to use the server. */
  boolean checkPermission() throws RemoteException;

  /** Whether the user refused for good, so the app explains instead of asking again. */
  boolean shouldShowRationale() throws RemoteException;

  /** Asks the user to allow this app; checkPermission tells the answer. */
  void requestPermission(int requestCode) throws RemoteException;

  /** Starts cmd on the server's side; needs the permission. The result is a remote process. */
  IInterface newProcess(String[] cmd) throws RemoteException;
}
