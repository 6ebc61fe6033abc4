/*
 * Delegates to Results: a ResultFailure gives its exception, and any other value gives null.
 */
package unnamed;

/** Results under another name. */
public final class ResultUtils {
  private ResultUtils() {}

  public static Throwable exceptionOrNull(Object result) {
    return Results.exceptionOrNull(result);
  }
}
