package unnamed;

/** String building helpers. */
public final class StringUtils {
  private StringUtils() {}

  public static String appendAndBuild(StringBuilder builder, int value, char last) {
    builder.append(value);
    builder.append(last);
    return builder.toString();
  }

  /** Whether text contains query anywhere, ignoring case when ignoreCase is set. */
  public static boolean matchesIgnoreCase(String text, String query, boolean ignoreCase) {
    for (int start = 0; start + query.length() <= text.length(); start++) {
      if (text.regionMatches(ignoreCase, start, query, 0, query.length())) {
        return true;
      }
    }
    return false;
  }
}
