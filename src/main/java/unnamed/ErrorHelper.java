package unnamed;

/** Throws the standard exceptions with a message. */
public final class ErrorHelper {
  private ErrorHelper() {}

  public static void throwIllegalArgument(String message) {
    throw new IllegalArgumentException(message);
  }
}
