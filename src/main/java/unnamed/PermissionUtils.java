package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.aistra.hail.HailApp;

/**
 * App-wide helpers: the keys of the text toolbar items, the application, permission checks and
 * the Dhizuku client (Dhizuku, an app holding device owner, answers through its provider).
 */
public final class PermissionUtils {
  public static final String DHIZUKU_AUTHORITY = "com.rosan.dhizuku.server.provider";
  /** The Dhizuku provider once initDhizuku found it. */
  private static ContentProviderClient dhizuku;

  public static final Identifier cutItem = new Identifier();
  public static final Identifier copyItem = new Identifier();
  public static final Identifier pasteItem = new Identifier();
  public static final Identifier selectAllItem = new Identifier();
  public static final Identifier autofillItem = new Identifier();

  private PermissionUtils() {}

  public static HailApp getApp() {
    return AppContextHolder.getApp();
  }

  public static HailApp app() {
    return getApp();
  }

  /** 0 (PERMISSION_GRANTED) when context holds permission. */
  public static int checkSelfPermission(Context context, String permission) {
    return context.checkSelfPermission(permission);
  }

  /** Connects to Dhizuku's provider; false when Dhizuku is not installed. */
  public static boolean initDhizuku(Context context) {
    dhizuku = context.getContentResolver().acquireContentProviderClient(DHIZUKU_AUTHORITY);
    return dhizuku != null;
  }

  public static boolean hasDhizukuPermission() throws RemoteException {
    return callDhizuku("check_permission");
  }

  /** Asks Dhizuku to let the app in (Dhizuku asks its user); whether it is allowed now. */
  public static boolean requestDhizukuPermission() throws RemoteException {
    return callDhizuku("request_permission");
  }

  private static boolean callDhizuku(String method) throws RemoteException {
    if (dhizuku == null) {
      throw new IllegalStateException("Dhizuku is not initialized");
    }
    Bundle reply = dhizuku.call(method, getApp().getPackageName(), null);
    return reply != null && reply.getBoolean("granted");
  }

  /** The composer's compound key hash folded to an int, as nodes store it. */
  public static int compositeKeyHash(UiComposer composer) {
    long keyHash = composer.compoundKeyHash;
    return (int) (keyHash ^ keyHash >>> 32);
  }
}
