/*
 * Copies the four edges of a platform Rect when it is built, so later changes to that Rect do not
 * show here.
 */
package unnamed;

import android.graphics.Rect;

/** Immutable window bounds in pixels. */
public final class BoundsRect {
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  public BoundsRect(Rect rect) {
    this.left = rect.left;
    this.top = rect.top;
    this.right = rect.right;
    this.bottom = rect.bottom;
  }
}
