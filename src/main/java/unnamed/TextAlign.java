/*
 * toStringOf names an alignment code; codes outside the table give Invalid.
 */
package unnamed;

/** Text alignments as ints: 1 Left to 6 End, Integer.MIN_VALUE Unspecified. */
public final class TextAlign {
  public static final int Unspecified = Integer.MIN_VALUE;
  private static final String[] NAMES = {"Left", "Right", "Center", "Justify", "Start", "End"};

  private TextAlign() {}

  public static String toStringOf(int value) {
    if (value >= 1 && value <= NAMES.length) {
      // value - 1 turns the 1-based code into an array index, so 3 reads NAMES[2], Center.
      return NAMES[value - 1];
    }
    return value == Unspecified ? "Unspecified" : "Invalid";
  }
}
