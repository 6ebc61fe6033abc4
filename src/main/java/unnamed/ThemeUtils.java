package unnamed;

import android.content.res.TypedArray;
import android.view.View;

public final class ThemeUtils {
  private ThemeUtils() {}

  /** The colour that the theme of view's context gives attribute attr. */
  public static int resolveColor(View view, int attr) {
    TypedArray values = view.getContext().obtainStyledAttributes(new int[] {attr});
    try {
      return values.getColor(0, 0);
    } finally {
      values.recycle();
    }
  }
}
