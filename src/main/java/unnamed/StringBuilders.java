package unnamed;

/** StringBuilder helpers. */
public final class StringBuilders {
  private StringBuilders() {}

  /** A builder holding prefix, value and suffix, for the caller to go on appending. */
  public static StringBuilder build(int value, String prefix, String suffix) {
    return new StringBuilder(prefix).append(value).append(suffix);
  }
}
