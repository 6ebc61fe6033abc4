package unnamed;

/** Intrinsics' equality, and the node checks of the semantics helpers. */
public final class CommonUtils {
  private CommonUtils() {}

  public static boolean areEqual(Object first, Object second) {
    return Intrinsics.areEqual(first, second);
  }

  /** holder itself, once it is known to be attached; a detached node has no semantics to flush. */
  public static SemanticsNodeHolder requireNode(SemanticsNodeHolder holder) {
    if (!holder.getNode().attached) {
      throw new IllegalStateException("Cannot invalidate the semantics of a detached node");
    }
    return holder;
  }
}
