package unnamed;

/** Layout node geometry. */
public final class NodeUtils {
  private NodeUtils() {}

  /**
   * The bounds of coordinator in the root's coordinates; with clipBounds, cut to every ancestor's
   * bounds (an empty result keeps right >= left and bottom >= top).
   */
  public static RectBox boundsInRoot(LayoutCoordinator coordinator, boolean clipBounds) {
    RectBox rect = new RectBox(0f, 0f, coordinator.width, coordinator.height);
    for (LayoutCoordinator c = coordinator; c != null; c = c.parent) {
      if (clipBounds) {
        rect.left = Math.max(rect.left, 0f);
        rect.top = Math.max(rect.top, 0f);
        rect.right = Math.max(rect.left, Math.min(rect.right, c.width));
        rect.bottom = Math.max(rect.top, Math.min(rect.bottom, c.height));
      }
      rect.left += c.x;
      rect.top += c.y;
      rect.right += c.x;
      rect.bottom += c.y;
    }
    return rect;
  }
}
