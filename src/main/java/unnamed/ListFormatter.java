package unnamed;

/** Joins items to a string. */
public final class ListFormatter {
  private ListFormatter() {}

  /**
   * Joins items, each through transform. defaults has a bit per defaulted argument: bit 0 set
   * means the separator ", " is used instead of separator.
   */
  public static String joinToString(Iterable<?> items, CharSequence separator, ToggleListener transform, int defaults) {
    if ((defaults & 1) != 0) {
      separator = ", ";
    }
    StringBuilder builder = new StringBuilder();
    boolean first = true;
    for (Object item : items) {
      if (!first) {
        builder.append(separator);
      }
      first = false;
      builder.append(transform != null ? transform.invoke(item) : item);
    }
    return builder.toString();
  }
}
