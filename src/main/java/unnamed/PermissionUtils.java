package unnamed;

import com.aistra.hail.HailApp;

/** App-wide helpers; here the keys of the text toolbar items. */
public final class PermissionUtils {
  public static final Identifier cutItem = new Identifier();
  public static final Identifier copyItem = new Identifier();
  public static final Identifier pasteItem = new Identifier();
  public static final Identifier selectAllItem = new Identifier();
  public static final Identifier autofillItem = new Identifier();

  private PermissionUtils() {}

  /** The application. */
  public static HailApp getApp() {
    return HailApp.instance;
  }

  /** The composer's compound key hash folded to an int, as nodes store it. */
  public static int compositeKeyHash(UiComposer composer) {
    long keyHash = composer.compoundKeyHash;
    return (int) (keyHash ^ keyHash >>> 32);
  }
}
