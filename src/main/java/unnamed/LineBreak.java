package unnamed;

/** Line breaking packed in an int: strategy, strictness and word break, one byte each from low; 0 is Unspecified. */
public final class LineBreak {
  public static final int Unspecified = 0;
  private static final String[][] NAMES = {
    {"Strategy.Simple", "Strategy.HighQuality", "Strategy.Balanced"},
    {"Strictness.None", "Strictness.Loose", "Strictness.Normal", "Strictness.Strict"},
    {"WordBreak.None", "WordBreak.Phrase"}
  };
  private static final String[] FIELDS = {"strategy", "strictness", "wordBreak"};

  private LineBreak() {}

  public static String toStringOf(int value) {
    StringBuilder sb = new StringBuilder("LineBreak(");
    for (int i = 0; i < 3; i++) {
      int part = (value >> (8 * i)) & 0xff;
      String[] names = NAMES[i];
      sb.append(i == 0 ? "" : ", ").append(FIELDS[i]).append('=')
          .append(part == 0 ? "Unspecified" : part <= names.length ? names[part - 1] : "Invalid");
    }
    return sb.append(')').toString();
  }
}
