/*
 * require always throws IllegalArgumentException with the given message and never returns
 * normally.
 */
package unnamed;

/** Argument checks. */
public final class Preconditions {
  private Preconditions() {}

  public static void require(String message) {
    throw new IllegalArgumentException(message);
  }
}
