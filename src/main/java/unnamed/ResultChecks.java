package unnamed;

/** Checks on results that are a value or a ResultFailure. */
public final class ResultChecks {
  private ResultChecks() {}

  /** Throws the held exception, unchanged, when result is a failure. */
  public static void throwOnFailure(Object result) {
    if (result instanceof ResultFailure) {
      ResultChecks.<RuntimeException>rethrow(((ResultFailure) result).exception);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
