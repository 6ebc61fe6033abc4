package unnamed;

/** String building helpers. */
public final class StringUtils {
  private StringUtils() {}

  public static String appendAndBuild(StringBuilder builder, int value, char last) {
    builder.append(value);
    builder.append(last);
    return builder.toString();
  }
}
