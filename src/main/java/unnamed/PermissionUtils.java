package unnamed;

/** App-wide helpers; here the keys of the text toolbar items. */
public final class PermissionUtils {
  public static final Identifier cutItem = new Identifier();
  public static final Identifier copyItem = new Identifier();
  public static final Identifier pasteItem = new Identifier();
  public static final Identifier selectAllItem = new Identifier();
  public static final Identifier autofillItem = new Identifier();

  private PermissionUtils() {}
}
