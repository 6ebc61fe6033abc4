/*
 * Calls AppIconLoader synchronously to check where an app icon comes from and how it is cached. A
 * stored PNG under files/icons takes priority. Otherwise IconCache keeps one generator per
 * requested size and one bitmap per package and size. A change to synthesize_adaptive_icons
 * rebuilds the generator for that size.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppIconLoaderTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Only packageName is set; the loader is invoked directly with null arguments and returns a
   * Bitmap.
   */
  private Bitmap load(String packageName, int width, int height) {
    ApplicationInfo info = new ApplicationInfo();
    info.packageName = packageName;
    return (Bitmap) new AppIconLoader(app, info, width, height, null).invoke(null, null);
  }

  @Test
  public void cachesStoredOrGeneratedIconsPerPackageAndSize() throws Exception {
    // A stored icon is taken before a generated one
    File stored = new File(app.getFilesDir(), "icons/com.example.stored");
    // The stored file is named after the package, with no extension.
    stored.getParentFile().mkdirs();
    Bitmap red = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
    red.eraseColor(Color.RED);
    try (FileOutputStream out = new FileOutputStream(stored)) {
      red.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    Bitmap fromStore = load("com.example.stored", 40, 40);
    // The stored 3 by 3 image comes back unscaled even though 40 by 40 was asked for.
    assertEquals(3, fromStore.getWidth());
    assertEquals(Color.RED, fromStore.getPixel(1, 1));

    // Otherwise generated at the size asked; cached per package and size
    Bitmap generated = load("com.example.plain", 40, 40);
    assertEquals(40, generated.getWidth());
    // The same package and size return the cached object, while another size gives a new bitmap at
    // that size.
    assertSame(generated, load("com.example.plain", 40, 40));
    Bitmap larger = load("com.example.plain", 60, 60);
    assertNotSame(generated, larger);
    assertEquals(60, larger.getHeight());

    // The generator for a size is rebuilt when synthesize_adaptive_icons changes
    IconGenerator plain = (IconGenerator) IconCache.generators.get(40);
    // generators is keyed by size, and the entry for 40 was built with synthesize off.
    assertFalse(plain.synthesize);
    // commit writes at once, so the next load sees the new value.
    AppPrefs.preferences.edit().putBoolean("synthesize_adaptive_icons", true).commit();
    try {
      load("com.example.other", 40, 40);
      IconGenerator adaptive = (IconGenerator) IconCache.generators.get(40);
      assertNotSame(plain, adaptive);
      assertTrue(adaptive.synthesize);
      // Bitmaps already in the cache survive the new generator.
      assertSame(generated, load("com.example.plain", 40, 40));
    } finally {
      // Clearing in finally leaves default settings for later tests even if an assertion fails.
      AppPrefs.preferences.edit().clear().commit();
    }
  }
}
