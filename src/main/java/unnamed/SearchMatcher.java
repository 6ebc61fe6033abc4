package unnamed;

/** The apps screen's nine-key and pinyin matching: ViewDragCallback's matchers. */
public final class SearchMatcher {
  private SearchMatcher() {}

  public static boolean matchesNineKey(String query, String... texts) {
    return ViewDragCallback.matchesT9(query, texts);
  }

  public static boolean matchesPinyin(String text, String query) {
    return ViewDragCallback.matchesPinyin(text, query);
  }
}
