package unnamed;

/** A scrollable node found by collectSemanticsNodes: its depth, its bounds in the root and its coordinator. */
public final class DragTarget {
  public final SemanticsElement node;
  public final int depth;
  public final Bounds bounds;
  public final LayoutCoordinator coordinator;

  public DragTarget(SemanticsElement node, int depth, Bounds bounds, LayoutCoordinator coordinator) {
    this.node = node;
    this.depth = depth;
    this.bounds = bounds;
    this.coordinator = coordinator;
  }
}
