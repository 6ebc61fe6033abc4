package unnamed;

/** The platform clipboard as a Clipboard: a holds the ClipboardManager wrapper. */
public final class PlatformClipboard implements Clipboard {
  public final Manager a;

  public PlatformClipboard(Manager a) {
    this.a = a;
  }

  /** The system ClipboardManager of a context (a). */
  public static final class Manager {
    public final android.content.ClipboardManager a;

    public Manager(android.content.Context context) {
      a = (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    }
  }
}
