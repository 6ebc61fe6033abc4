package unnamed;

/** Where a laid-out node sits: its offset in its parent's coordinates and its size. */
public final class LayoutCoordinator {
  public final LayoutCoordinator parent;
  public final float x;
  public final float y;
  public final float width;
  public final float height;

  public LayoutCoordinator(LayoutCoordinator parent, float x, float y, float width, float height) {
    this.parent = parent;
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
