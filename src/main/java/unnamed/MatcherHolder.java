package unnamed;

import java.util.Locale;

/** Plain text matching: text contains query, ignoring case. */
public final class MatcherHolder {
  public boolean contains(String text, String query) {
    return text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
  }
}
