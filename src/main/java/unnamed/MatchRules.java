package unnamed;

/** How MatchUtils.match compares a text with a filter. */
public final class MatchRules {
  public final boolean ignoreCase;

  public MatchRules(boolean ignoreCase) {
    this.ignoreCase = ignoreCase;
  }
}
