package unnamed;

/** Argument checks. */
public final class Checks {
  private Checks() {}

  /** Throws IllegalArgumentException with message. */
  public static void fail(String message) {
    throw new IllegalArgumentException(message);
  }
}
