/*
 * Tests the home grid adapter: binding app rows into a real GridView, the labels, colours, sizes,
 * icons and flags it derives from each app's install state and settings, its click callbacks, and
 * the list diffing behind submitList. Packages are installed into the shadow package manager,
 * lists are submitted, and await drives the main looper until the background diff or icon load has
 * landed. A second test drives ListDiffer directly with AppDiffCallback to show that it reports a
 * change only when the apps, or the flags they were bound with, differ.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import com.aistra.hail.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeAppAdapterTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Registers a package with the shadow package manager under a fixed label and enabled state.
   */
  private void install(String packageName, String label, boolean enabled) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = packageName;
    info.applicationInfo.nonLocalizedLabel = label;
    info.applicationInfo.enabled = enabled;
    shadowOf(app.getPackageManager()).installPackage(info);
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    // Up to 500 rounds of running pending main-thread work and sleeping 10 ms, about five seconds
    // in all, stopping once the condition holds; the final assert fails the test on timeout.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(done.getAsBoolean());
  }

  private static TextView name(View item) {
    return item.findViewById(R.id.app_name);
  }

  @Test
  public void gridBindsAppsAndReachesCallbacks() throws Exception {
    install("com.example.ice", "Ice", false);
    install("com.example.key", "Key", true);
    AppInfo ice = new AppInfo("com.example.ice", false);
    AppInfo key = new AppInfo("com.example.key", true);
    AppInfo gone = new AppInfo("com.example.gone", false);
    // The adapter's apps list holds only key, so key is the one row counted as in apps.
    HomeAppAdapter adapter = new HomeAppAdapter(new ArrayList<>(List.of(key)));
    // The theme that the app's screens carry
    GridView grid = new GridView(new ContextThemeWrapper(app, R.style.Theme_App));
    grid.setNumColumns(3);
    grid.setAdapter(adapter);
    // The diff runs in the background and the count changes only once its result is posted, hence
    // the wait.
    adapter.submitList(List.of(ice, key, gone));
    await(() -> adapter.getCount() == 3);
    // An exact 900 by 900 layout with three columns lays out all three rows as children.
    grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
    grid.layout(0, 0, 900, 900);
    assertEquals(3, grid.getChildCount());

    assertEquals("❄️Ice", name(grid.getChildAt(0)).getText().toString());
    assertEquals("🔒Key", name(grid.getChildAt(1)).getText().toString());
    // An uninstalled package has no label, so its package name is shown.
    assertEquals("com.example.gone", name(grid.getChildAt(2)).getText().toString());
    // The theme's colorPrimary for an app in apps, its colorError for one not found
    assertEquals(0xFF6750A4, name(grid.getChildAt(1)).getCurrentTextColor());
    assertEquals(0xFFB3261E, name(grid.getChildAt(2)).getCurrentTextColor());
    float density = app.getResources().getDisplayMetrics().scaledDensity;
    // The default label size is 14 sp, converted with the scaled density.
    assertEquals(14 * density, name(grid.getChildAt(0)).getTextSize(), 0.01f);
    // Flags per package as bound: 1 << state ordinal, 8 in apps, 16 locked
    assertEquals(new HashMap<>(java.util.Map.of("com.example.ice", 2, "com.example.key", 8 | 16 | 1, "com.example.gone", 4)), adapter.appFlags);

    ImageView goneIcon = grid.getChildAt(2).findViewById(R.id.app_icon);
    // The missing package's icon gets no colour filter.
    assertNull(goneIcon.getColorFilter());
    ImageView keyIcon = grid.getChildAt(1).findViewById(R.id.app_icon);
    // Icons load asynchronously; once key's bitmap is set, its icon is still without a filter.
    await(() -> keyIcon.getDrawable() instanceof BitmapDrawable);
    assertNull(keyIcon.getColorFilter());

    List<AppInfo> clicked = new ArrayList<>();
    adapter.clickCallback = (view, info) -> clicked.add(info);
    adapter.longClickCallback = (view, info) -> clicked.add(info);
    // A click goes to clickCallback and a long click to longClickCallback, which the row reports
    // as handled by returning true.
    grid.getChildAt(0).performClick();
    assertTrue(grid.getChildAt(1).performLongClick());
    assertEquals(List.of(ice, key), clicked);

    // Freeze mode: no snowflake, a disabled label and a grey icon; the size setting applies
    AppPrefs.preferences.edit().putBoolean("freeze_mode", true).putFloat("home_font_size_f", 20f).commit();
    try {
      // Rebinding row 0 into its existing view picks up the new settings.
      View item = adapter.getView(0, grid.getChildAt(0), grid);
      assertEquals("Ice", name(item).getText().toString());
      assertFalse(name(item).isEnabled());
      assertEquals(20 * density, name(item).getTextSize(), 0.01f);
      ImageView iceIcon = item.findViewById(R.id.app_icon);
      // The grey filter is applied asynchronously, so the test waits for it.
      await(() -> iceIcon.getColorFilter() != null);
    } finally {
      AppPrefs.preferences.edit().clear().commit();
    }

    // A changed list is diffed and applied: gone removed, a new app inserted
    AppInfo newer = new AppInfo("com.example.new", false);
    // Reordered list: key and ice move, gone is removed and newer is inserted; getItem(2)
    // returning newer shows the diff was applied.
    adapter.submitList(List.of(key, ice, newer));
    await(() -> adapter.getItem(2) == newer);
    assertEquals(List.of(key, ice, newer), adapter.differ.currentList);
  }

  @Test
  public void diffTellsOnlyOfChangedListsAndFlags() throws Exception {
    int[] changes = {0};
    // Uninstalled apps bind as NOT_FOUND (flag 4)
    HashMap<String, Integer> flags = new HashMap<>(java.util.Map.of("a", 4, "b", 4));
    // Counts change notifications; the callback's flags map holds the flags each package was bound
    // with.
    ListDiffer differ = new ListDiffer(() -> changes[0]++, new AppDiffCallback(new ArrayList<>(), flags));
    List<AppInfo> apps = List.of(new AppInfo("a", false), new AppInfo("b", false));
    differ.submitList(apps);
    await(() -> changes[0] == 1);
    List<?> shown = differ.currentList;
    differ.submitList(apps); // the same apps with the same flags
    // A new currentList shows the resubmission was processed, and the count staying at 1 shows no
    // notification was sent.
    await(() -> differ.currentList != shown);
    assertEquals(1, changes[0]);
    // b is still not installed and so would bind as 4; the mismatch with the stored 2 makes the
    // same list count as changed.
    flags.put("b", 2); // b's row was bound with other flags
    differ.submitList(apps);
    await(() -> changes[0] == 2);
  }
}
