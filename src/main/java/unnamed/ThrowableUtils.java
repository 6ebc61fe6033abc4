package unnamed;

/** Throwable helpers. */
public final class ThrowableUtils {
  private ThrowableUtils() {}

  /** The stack trace as printStackTrace writes it, causes and suppressed ones included. */
  public static String stackTraceToString(Throwable error) {
    return KotlinHelpers.stackTraceToString(error);
  }
}
