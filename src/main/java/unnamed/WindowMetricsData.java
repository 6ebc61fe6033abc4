package unnamed;

import android.graphics.Rect;

/** A window's bounds and the display density it is drawn at. */
public final class WindowMetricsData {
  public final BoundsRect bounds;
  public final float density;

  public WindowMetricsData(BoundsRect bounds, float density) {
    this.bounds = bounds;
    this.density = density;
  }

  public WindowMetricsData(Rect bounds, float density) {
    this(new BoundsRect(bounds), density);
  }
}
