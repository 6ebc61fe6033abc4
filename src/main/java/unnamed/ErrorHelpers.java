package unnamed;

/** Throws IllegalStateException with a message. */
public final class ErrorHelpers {
  private ErrorHelpers() {}

  public static void illegalState(String message) {
    throw new IllegalStateException(message);
  }
}
