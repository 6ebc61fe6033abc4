package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/** Window bounds from API 30 on: the window manager's current window metrics. */
public final class ModernBoundsCalculator implements BoundsCalculator {
  public static final ModernBoundsCalculator INSTANCE = new ModernBoundsCalculator();

  private ModernBoundsCalculator() {}

  @Override
  public Rect getWindowBounds(Activity activity) {
    return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
  }
}
