package unnamed;

/** Builds the exceptions the callers throw. */
public final class Errors {
  private Errors() {}

  public static IllegalStateException illegalState(String message) {
    return new IllegalStateException(message);
  }
}
