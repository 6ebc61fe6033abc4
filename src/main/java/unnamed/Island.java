package unnamed;

/** The Island back end: which of Island's permissions the app holds, read again by refresh. */
public final class Island {
  public static final String FREEZE_PACKAGE = "com.oasisfeng.island.permission.FREEZE_PACKAGE";
  public static final String SUSPEND_PACKAGE = "com.oasisfeng.island.permission.SUSPEND_PACKAGE";
  public static boolean canFreeze;
  public static boolean canSuspend;

  private Island() {}

  public static void refresh() {
    canFreeze = PermissionUtils.checkSelfPermission(PermissionUtils.app(), FREEZE_PACKAGE) == 0;
    canSuspend = PermissionUtils.checkSelfPermission(PermissionUtils.app(), SUSPEND_PACKAGE) == 0;
  }
}
