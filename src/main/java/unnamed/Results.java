package unnamed;

/** Reading results that are a value or a ResultFailure. */
public final class Results {
  private Results() {}

  public static Throwable exceptionOrNull(Object result) {
    return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
  }
}
