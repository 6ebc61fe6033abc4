package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/** A BoundsCalculator whose computeWindowBounds gives the bounds; companion holds the log tag. */
public interface WindowBoundsCalculator extends BoundsCalculator {
  WindowBoundsCompanion companion = new WindowBoundsCompanion();

  Rect computeWindowBounds(Activity activity);

  @Override
  default Rect getWindowBounds(Activity activity) {
    return computeWindowBounds(activity);
  }
}
