/*
 * Prefixes tags with "WM-" and cuts them to 23 characters, so a 25-character tag becomes "WM-"
 * plus its first 20.
 */
package unnamed;

/** Log tags that share one prefix. */
public final class Logging {
  private static final String PREFIX = "WM-";
  private static final int MAX_TAG_LENGTH = 23;

  private Logging() {}

  public static String tagWithPrefix(String tag) {
    String prefixed = PREFIX + tag;
    return prefixed.length() > MAX_TAG_LENGTH ? prefixed.substring(0, MAX_TAG_LENGTH) : prefixed;
  }
}
