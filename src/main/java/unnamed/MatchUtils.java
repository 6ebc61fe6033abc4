package unnamed;

/** The plain search match: a text matches when it contains the filter. */
public final class MatchUtils {
  public static final MatchRules RULES = new MatchRules(false);

  private MatchUtils() {}

  public static boolean match(String text, String filter) {
    return StringUtils.matchesIgnoreCase(text, filter, RULES.ignoreCase);
  }
}
