package unnamed;

/** Array helpers. */
public final class ArrayUtils {
  private ArrayUtils() {}

  /**
   * Joins parts. defaults has a bit per defaulted argument of the join; bit 0 (the separator) set
   * means ", ", clear means the parts are joined with no separator (62: only the separator given).
   */
  public static String join(int defaults, Object[] parts) {
    String separator = (defaults & 1) != 0 ? ", " : "";
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < parts.length; i++) {
      if (i > 0) {
        builder.append(separator);
      }
      builder.append(parts[i]);
    }
    return builder.toString();
  }
}
