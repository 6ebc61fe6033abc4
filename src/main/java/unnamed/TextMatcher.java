package unnamed;

/** MatcherHolder's plain text matching as static calls. */
public final class TextMatcher {
  public static final MatcherHolder holder = new MatcherHolder();

  private TextMatcher() {}

  public static boolean containsText(String text, String query) {
    return holder.contains(text, query);
  }
}
