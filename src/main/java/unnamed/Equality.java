package unnamed;

/** Intrinsics' null-safe equality under the name AppHelper and PolicyHolder use. */
public final class Equality {
  private Equality() {}

  public static boolean areEqual(Object first, Object second) {
    return Intrinsics.areEqual(first, second);
  }
}
