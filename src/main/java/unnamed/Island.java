package unnamed;

/**
 * The Island back end's permissions. Which of them the app holds is checked where it is needed,
 * so refresh keeps nothing.
 */
public final class Island {
  public static final String FREEZE_PACKAGE = "com.oasisfeng.island.permission.FREEZE_PACKAGE";
  public static final String SUSPEND_PACKAGE = "com.oasisfeng.island.permission.SUSPEND_PACKAGE";

  private Island() {}

  public static void refresh() {}
}
