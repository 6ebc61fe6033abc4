package unnamed;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** App icons made so far, by package and size, and the icon generators by size. */
public final class IconCache {
  public static final IconCache INSTANCE = new IconCache();
  public static final Map<IconKey, Bitmap> bitmaps = new ConcurrentHashMap<>();
  public static final LinkedHashMap generators = new LinkedHashMap();
  /** The synthesize_adaptive_icons setting that the generators were built with. */
  public static boolean synthesizeAdaptive;

  private IconCache() {}

  public static Bitmap getCached(int width, int height, String packageName) {
    return bitmaps.get(new IconKey(packageName, width, height));
  }
}
