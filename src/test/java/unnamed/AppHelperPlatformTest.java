/*
 * Runs AppHelper.Variant5 under Robolectric against window metrics, locales, the shadow package
 * manager, activity starts, force-stop and drawing inside a composition. install registers
 * packages with a chosen enabled state and flag bits. drawOf reads the draw element that the
 * composition attached to the root's first child. centre renders that element into a small bitmap
 * and samples one pixel, so the drawing test checks real colours.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Process;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class AppHelperPlatformTest {
  private final AppHelper helper = AppHelper.Variant5;

  @Test
  public void windowMetricsOfActivityApplicationAndOtherContexts() {
    // An Activity wrapped in a ContextWrapper still yields that activity's current window bounds
    // and display density.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    DensityProvider density = new PolicyHolder(0);
    WindowMetricsData metrics = helper.createComponent(new ContextWrapper(activity), density);
    Rect expected = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    assertEquals(expected.right, metrics.bounds.right);
    assertEquals(expected.bottom, metrics.bounds.bottom);
    assertEquals(activity.getResources().getDisplayMetrics().density, metrics.density, 0.0F);

    // An Application gives the real display size instead. A wrapper around its base context is
    // neither and throws IllegalArgumentException.
    Application app = RuntimeEnvironment.getApplication();
    android.graphics.Point real = new android.graphics.Point();
    activity.getWindowManager().getDefaultDisplay().getRealSize(real);
    WindowMetricsData appMetrics = helper.createComponent(app, density);
    assertEquals(real.x, appMetrics.bounds.right);
    assertEquals(real.y, appMetrics.bounds.bottom);
    assertThrows(IllegalArgumentException.class, () -> helper.createComponent(new ContextWrapper(app.getBaseContext()), density));

    Rect configured = activity.getResources().getConfiguration().windowConfiguration.getBounds();
    // Returns a Rect equal to the configuration's bounds but a different object.
    Rect bounds = AppHelper.ConfigurationBounds.getWindowBounds(activity);
    assertEquals(configured, bounds);
    assertNotSame(configured, bounds);
  }

  @Test
  public void localesAndLanguageTags() {
    // getLocales reflects the default locale as a one-entry list.
    Locale.setDefault(Locale.CHINA);
    LocaleListWrapper locales = helper.getLocales();
    assertEquals(1, locales.localeList.size());
    assertEquals(Locale.CHINA, locales.localeList.get(0).platformLocale);
    // toLocale takes BCP 47 tags and keeps the script. The underscore form is not a tag and comes
    // back as the undetermined locale und.
    assertEquals("Hant", helper.toLocale("zh-Hant-TW").getScript());
    assertEquals("und", helper.toLocale("en_US").toLanguageTag());
  }

  private static void install(String name, boolean enabled, int flags, int privateFlags) {
    PackageInfo info = new PackageInfo();
    info.packageName = name;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = name;
    info.applicationInfo.enabled = enabled;
    info.applicationInfo.flags = flags;
    info.applicationInfo.privateFlags = privateFlags;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
  }

  @Test
  public void packageQueriesOnInstalledAndUnknownPackages() {
    // One package is disabled, with the suspended flag and private flag bit 0 set; the other is
    // enabled with no flags.
    install("com.example.off", false, ApplicationInfo.FLAG_SUSPENDED, 1);
    install("com.example.on", true, 0, 0);
    // Unknown packages give null instead of throwing, while a null name throws
    // NullPointerException.
    assertEquals("com.example.off", AppHelper.getPackageInfo2("com.example.off").packageName);
    assertNull(AppHelper.getPackageInfo2("com.example.none"));
    assertNull(AppHelper.getApplicationInfo2(helper, "com.example.none"));
    assertThrows(NullPointerException.class, () -> AppHelper.getApplicationInfo2(helper, null));
    assertTrue(helper.isAppDisabled("com.example.off"));
    assertTrue(helper.isInstalled("com.example.off")); // the suspended flag
    assertTrue(helper.isPrivileged("com.example.off")); // privateFlags bit 0
    // A plain installed package and an unknown one answer false to all three queries.
    for (String name : new String[] {"com.example.on", "com.example.none"}) {
      assertFalse(helper.isAppDisabled(name));
      assertFalse(helper.isInstalled(name));
      assertFalse(helper.isPrivileged(name));
    }
    // getUserId matches this process's user id.
    assertEquals(Process.myUserHandle().getIdentifier(), AppHelper.getUserId());
  }

  @Test
  public void openUrlStartsViewActivityOrReportsFalse() {
    Application app = RuntimeEnvironment.getApplication();
    // openUrl starts an ACTION_VIEW intent for the parsed address and reports true.
    assertTrue(AppHelper.openUrl("https://example.com/a"));
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals(Uri.parse("https://example.com/a"), started.getData());
    // With activity checking on, no activity handles the view intent, so the second call reports
    // false instead of letting the exception through.
    shadowOf(app).checkActivities(true);
    assertFalse(AppHelper.openUrl("https://example.com/b"));
  }

  @Test
  public void forceStopAppReachesActivityManager() {
    // The package name reaches the shadow ActivityManager, which records it as force-stopped.
    assertTrue(AppHelper.forceStopApp("com.example.on"));
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(shadowOf(app.getSystemService(android.app.ActivityManager.class)).isPackageForceStopped("com.example.on"));
  }

  /**
   * The root's first child must carry a chain with fill-max-size outside and a draw element
   * inside; the cast or the assertSame fails otherwise.
   */
  private static DrawModifiers.DrawElement drawOf(OwnerView owner) {
    UiModifier.Chain chain = (UiModifier.Chain) owner.root.children.get(0).modifier;
    assertSame(SizeModifiers.FILL_MAX_SIZE, chain.outer);
    return (DrawModifiers.DrawElement) chain.inner;
  }

  /**
   * Renders into a 4 by 4 bitmap and reads pixel (2,2), near the centre.
   */
  private static int centre(DrawModifiers.DrawElement draw) {
    Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    draw.draw(new Canvas(bitmap));
    return bitmap.getPixel(2, 2);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void paintDrawableAndIconDrawOnACanvasNode() {
    OwnerView owner = new OwnerView();
    UiComposer composer = new UiComposer(owner);
    // The arrays hold the drawable and the change mask, so the same content lambda sees new values
    // on each compose.
    Drawable[] drawable = {new ColorDrawable(Color.RED)};
    int[] changed = {0};
    Invokable2 content = (c, f) -> {
      helper.paintDrawable(drawable[0], (UiComposer) c, changed[0]);
      return Unit.INSTANCE;
    };
    composer.compose(content);
    DrawModifiers.DrawElement first = drawOf(owner);
    assertEquals(Color.RED, centre(first));
    changed[0] = 1; // forced run, same drawable: the remembered callback stays
    composer.compose(content);
    assertSame(first.onDraw, drawOf(owner).onDraw);
    // A different drawable replaces the callback and draws blue.
    drawable[0] = new ColorDrawable(Color.BLUE);
    composer.compose(content);
    assertEquals(Color.BLUE, centre(drawOf(owner)));

    // A green 2 by 2 bitmap wrapped in an Icon.
    Bitmap green = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
    green.eraseColor(Color.GREEN);
    Icon[] icon = {Icon.createWithBitmap(green)};
    OwnerView iconOwner = new OwnerView();
    UiComposer iconComposer = new UiComposer(iconOwner);
    Invokable2 iconContent = (c, f) -> {
      // paintIcon runs with LOCAL_CONTEXT bound to the application, and the provider scope is
      // closed right after the call.
      iconComposer.startProviders(CompositionLocals.LOCAL_CONTEXT.provides(RuntimeEnvironment.getApplication()));
      helper.paintIcon(icon[0], iconComposer, 0);
      iconComposer.endProviders();
      return Unit.INSTANCE;
    };
    iconComposer.compose(iconContent);
    assertEquals(Color.GREEN, centre(drawOf(iconOwner)));
    icon[0] = Icon.createWithResource("com.example.none", 1); // loads no drawable
    iconComposer.compose(iconContent);
    // With no drawable the pass emits no node, so the node from the green pass is removed.
    assertTrue(iconOwner.root.children.isEmpty());
  }
}
