package unnamed;

public final class FreezeState {
  private FreezeState() {}

  /** Whether the app is frozen, as its AppInfo state tells. */
  public static boolean isFrozen(String packageName) {
    return new AppInfo(packageName, false).getState() == AppState.FROZEN;
  }
}
