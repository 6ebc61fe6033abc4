package unnamed;

/** The failure of a when over all cases that matched none. */
public final class WhenHelper {
  private WhenHelper() {}

  public static void noBranchMatched() {
    throw new kotlin.NoWhenBranchMatchedException();
  }
}
