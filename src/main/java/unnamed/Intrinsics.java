package unnamed;

/** Null-safe equality and the error helpers that the compiled code calls. */
public final class Intrinsics {
  private Intrinsics() {}

  public static boolean areEqual(Object first, Object second) {
    return first == null ? second == null : first.equals(second);
  }

  public static void throwUninitializedPropertyAccessException(String propertyName) {
    throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
  }
}
