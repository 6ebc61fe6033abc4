package unnamed;

/** Keys of semantics properties. */
public final class SemanticsPropertyKeys {
  /** Present (with Unit) on a node that is not shown to the user. */
  public static final SemanticsKey Invisible = new SemanticsKey("InvisibleToUser");
  /** A RangeInfo: how far the node is scrolled along its axis. */
  public static final SemanticsKey ProgressBarRange = new SemanticsKey("VerticalScrollAxisRange");

  private SemanticsPropertyKeys() {}
}
