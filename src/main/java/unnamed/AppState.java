package unnamed;

/** What the package manager says of an app now. */
public enum AppState {
  UNFROZEN,
  FROZEN,
  NOT_FOUND
}
