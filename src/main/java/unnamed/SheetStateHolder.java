package unnamed;

/**
 * The state of a modal sheet: whether it is shown and whether it opens straight to full height,
 * the cache of its resting offsets, and the listener asked before its visibility changes.
 */
public final class SheetStateHolder {
  public boolean visible;
  public final boolean skipPartiallyExpanded;
  public final Cache anchors;
  public final ToggleListener confirmChange;

  public SheetStateHolder(boolean visible, boolean skipPartiallyExpanded, Cache anchors, ToggleListener confirmChange) {
    this.visible = visible;
    this.skipPartiallyExpanded = skipPartiallyExpanded;
    this.anchors = anchors;
    this.confirmChange = confirmChange;
  }
}
