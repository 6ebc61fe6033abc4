/*
 * Starts MainActivity under Robolectric with native graphics, three fake packages and three
 * AppPrefs entries, then takes a picture of each of the three screens. install registers packages
 * with the shadow package manager. await pumps the main looper until a condition holds or about
 * three seconds pass. draw lays the content view out at 720 by 1000, saves it as a PNG under
 * target/screens and gathers the visible text through texts. Packages and AppPrefs.items are set
 * before the activity is built, so its first load already sees them.
 */
package com.aistra.hail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.aistra.hail.ui.main.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import unnamed.AppInfo;
import unnamed.AppPrefs;

/**
 * The start command (README): MainActivity comes up as Android starts it, with a few apps
 * installed, and each screen is drawn to target/screens/*.png with what it shows printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreensTest {
  /**
   * File names by screen index as passed to navigate; the loop below uses only entries 1 and 2,
   * while the home picture names itself.
   */
  private static final String[] NAMES = {"home", "apps", "settings"};

  /**
   * Both install times get the same value, and nonLocalizedLabel supplies the label without any
   * resources.
   */
  static void install(String packageName, String label, boolean enabled, long installed) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.firstInstallTime = info.lastUpdateTime = installed;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = packageName;
    info.applicationInfo.nonLocalizedLabel = label;
    info.applicationInfo.enabled = enabled;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
  }

  /**
   * Runs at most 300 rounds of idle plus a 10 ms sleep, so roughly three seconds, stopping early
   * once done holds. It never fails by itself, and the final idle always runs, so passing () ->
   * false means a full wait that drains work posted from other threads.
   */
  static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Walks the view tree depth-first, and an invisible view cuts off its whole subtree. A TextView
   * gives its text, or its hint in brackets when the text is empty, and gives nothing when it has
   * neither.
   */
  private static void texts(View view, List<String> out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView text && (text.length() > 0 || text.getHint() != null)) {
      out.add(text.length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]");
    }
    if (view instanceof ViewGroup group) {
      for (int i = 0; i < group.getChildCount(); i++) {
        texts(group.getChildAt(i), out);
      }
    }
  }

  /**
   * Measures and lays out with EXACTLY specs so every picture has the same 720 by 1000 size. The
   * white fill keeps transparent areas white in the PNG, and an existing file of the same name is
   * overwritten.
   */
  private static List<String> draw(MainActivity activity, String name) throws Exception {
    View content = activity.findViewById(android.R.id.content);
    content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
    content.layout(0, 0, 720, 1000);
    Bitmap bitmap = Bitmap.createBitmap(720, 1000, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    content.draw(canvas);
    File file = new File("target/screens/" + name + ".png");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    List<String> shown = new ArrayList<>();
    texts(content, shown);
    System.out.println(name + " (" + file + "): " + shown);
    return shown;
  }

  @Test
  public void start() throws Exception {
    install("com.example.mail", "Mail", true, 3000);
    install("com.example.notes", "Notes", true, 1000);
    install("com.example.maps", "Maps", false, 2000);
    // AppPrefs.items is static, so it is emptied before the three entries are added.
    AppPrefs.items.clear();
    AppPrefs.items.add(new AppInfo("com.example.mail", false));
    AppPrefs.items.add(new AppInfo("com.example.maps", false));
    AppPrefs.items.add(new AppInfo("com.example.notes", true));
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Waits until the home adapter holds one row per AppPrefs entry.
    await(() -> activity.homeAdapter.getCount() == 3);
    Thread.sleep(300); // the icons load off the main thread
    // A full wait after the sleep lets any work posted to the main looper run before drawing.
    await(() -> false);
    List<String> home = draw(activity, "home");
    // The disabled app is expected with ❄️ and the entry added with true with 🔒.
    assertTrue(home.containsAll(List.of("Mail", "❄️Maps", "🔒Notes")));

    for (int screen = 1; screen < 3; screen++) {
      activity.navigate(screen);
      // Waits until the fragment in the container has created its view.
      await(() -> activity.getFragmentManager().findFragmentById(activity.container.getId()).getView() != null);
      await(() -> false);
      List<String> shown = draw(activity, NAMES[screen]);
      // Screen 1 lists the installed apps and screen 2 is the settings page.
      assertTrue(shown.contains(screen == 1 ? "Mail" : "Working mode"));
    }
    // Going back to screen 0 must make the home view visible again.
    activity.navigate(0);
    assertEquals(View.VISIBLE, activity.home.getVisibility());
  }
}
