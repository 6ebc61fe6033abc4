package unnamed;

/** Semantics tree helpers. */
public final class SemanticsUtils {
  private SemanticsUtils() {}

  /** Whether node is the root of its tree (has no parent). */
  public static boolean isRoot(SemanticsElement node) {
    return node.parent == null;
  }
}
