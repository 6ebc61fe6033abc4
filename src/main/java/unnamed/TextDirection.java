/*
 * toStringOf names a direction code; codes outside the table give Invalid.
 */
package unnamed;

/** Text directions as ints: 1 Ltr to 5 ContentOrRtl, Integer.MIN_VALUE Unspecified. */
public final class TextDirection {
  public static final int Unspecified = Integer.MIN_VALUE;
  private static final String[] NAMES = {"Ltr", "Rtl", "Content", "ContentOrLtr", "ContentOrRtl"};

  private TextDirection() {}

  public static String toStringOf(int value) {
    if (value >= 1 && value <= NAMES.length) {
      return NAMES[value - 1];
    }
    // Integer.MIN_VALUE fails the range test, so Unspecified is checked here; 0 or 6 gives
    // Invalid.
    return value == Unspecified ? "Unspecified" : "Invalid";
  }
}
