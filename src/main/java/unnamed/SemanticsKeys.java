package unnamed;

/** Keys of semantics actions. */
public final class SemanticsKeys {
  /** A SuspendAction that scrolls the node by an offset. */
  public static final SemanticsKey ScrollBy = new SemanticsKey("ScrollBy");

  private SemanticsKeys() {}
}
