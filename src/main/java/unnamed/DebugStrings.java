/*
 * Gives an object's identity hash code in lowercase hex, for toString texts.
 */
package unnamed;

/** Helpers for toString texts. */
public final class DebugStrings {
  private DebugStrings() {}

  public static String hexAddress(Object value) {
    return Integer.toHexString(System.identityHashCode(value));
  }
}
