/*
 * Turns a hyphenation int into its printed name.
 */
package unnamed;

/** Hyphenation as ints: 1 None, 2 Auto, Integer.MIN_VALUE Unspecified. */
public final class Hyphens {
  public static final int Unspecified = Integer.MIN_VALUE;

  private Hyphens() {}

  public static String toStringOf(int value) {
    switch (value) {
      case 1:
        return "Hyphens.None";
      case 2:
        return "Hyphens.Auto";
      case Unspecified:
        return "Hyphens.Unspecified";
      default:
        // Any other int, such as 0 or 3, is no known style and prints as Invalid.
        return "Invalid";
    }
  }
}
