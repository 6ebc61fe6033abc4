/*
 * Tests PolicyHolder's composable list items, its installFor hook, window bounds and density, and
 * its calls to system services. compose runs content into a fresh OwnerView and returns the root
 * node, and find searches a modifier chain for an element of a given type, so tests can read
 * click, size and background state. The service test starts an in-process privileged server, then
 * checks force-stop, a background app op and package suspension with and without a dialog, where
 * the calling package depends on whether the test process runs as uid 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.view.ViewGroup;
import com.aistra.hail.R;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Item composables and installFor, window bounds and density, system service calls. */
@RunWith(RobolectricTestRunner.class)
public class PolicyHolderPlatformTest {
  private final PolicyHolder items = new PolicyHolder(0);

  /**
   * Searches the inner side of a chain first, then the outer, returning the first element of the
   * type, or null if there is none.
   */
  private static <T> T find(Object modifier, Class<T> type) {
    if (modifier instanceof UiModifier.Chain chain) {
      T inner = find(chain.inner, type);
      return inner != null ? inner : find(chain.outer, type);
    }
    return type.isInstance(modifier) ? type.cast(modifier) : null;
  }

  private static UiNode compose(Invokable2 content) {
    OwnerView owner = new OwnerView();
    new UiComposer(owner).compose(content);
    return owner.root;
  }

  @Test
  public void radioAndChoiceItemsAreClickableRows() {
    List<Object> clicked = new ArrayList<>();
    ToggleListener label = v -> "Item " + v;
    UiNode root = compose((c, f) -> {
      // The radio item's value equals its selection, so it is selected; each item adds one child
      // to the root, so they are read back by index.
      items.radioItem("a", "a", label, () -> clicked.add("radio"), (UiComposer) c, 0);
      items.choiceItem("b", "b", label, () -> clicked.add("chosen"), (UiComposer) c, 0);
      items.choiceItem("c", "b", label, () -> clicked.add("other"), (UiComposer) c, 0);
      return Unit.INSTANCE;
    });
    UiNode radio = root.children.get(0);
    // Rows get a minimum height of at least 48.
    assertTrue(find(radio.modifier, SizeConstraintElement.class).minHeight() >= 48.0F);
    SelectionModifierElement row = find(radio.modifier, SelectionModifierElement.class);
    assertTrue(row.state().selected());
    // The radio row's first child is the selected mark and its third the label text.
    assertEquals(new CoroutineScopes.RadioMark(true), radio.children.get(0).measurePolicy);
    TextComposables.TextPolicy text = (TextComposables.TextPolicy) radio.children.get(2).measurePolicy;
    assertEquals("Item a", text.text());
    // Clicking the row runs its action, recording "radio".
    row.click();

    ThemeColors scheme = (ThemeColors) ColorSchemeLocals.LocalColorScheme.defaultValue.compute();
    UiNode chosen = root.children.get(1);
    UiNode other = root.children.get(2);
    // The choice whose value equals the selection gets the scheme's selected background; the other
    // stays transparent, with text in the surface content colour.
    assertEquals(scheme.selectedColor, find(chosen.modifier, BackgroundModifiers.Background.class).color());
    assertEquals(ColorValue.TRANSPARENT, find(other.modifier, BackgroundModifiers.Background.class).color());
    TextComposables.TextPolicy otherText = (TextComposables.TextPolicy) other.children.get(0).measurePolicy;
    assertEquals("Item c", otherText.text());
    assertEquals(scheme.onSurfaceColor, otherText.color());
    // Only the radio and the unselected choice were clicked, in that order.
    find(other.modifier, SelectionModifierElement.class).click();
    assertEquals(List.of("radio", "other"), clicked);
  }

  @Test
  public void slotsTintAtReducedAlphaWhenDisabled() {
    ItemColors colors = new ItemColors(ColorValue.fromArgb(0xFF112233), ColorValue.fromArgb(0xFF445566),
        ColorValue.fromArgb(0xFF778899), new ModifierUtils.Padding(12.0F, 4.0F, 12.0F, 4.0F));
    long[] seen = new long[6];
    // Composes the three slots twice, first enabled and then disabled, each slot writing the
    // content colour it was given into seen: indexes 0 to 2 when enabled, 3 to 5 when disabled.
    for (int i = 0; i < 2; i++) {
      boolean enabled = i == 0;
      int at = i * 3;
      compose((c, f) -> {
        LocalProviders.provide(ItemColorLocals.LocalItemColors.provides(colors), (c1, f1) -> {
          UiComposer composer = (UiComposer) c1;
          items.leadingIcon((SlotContent) (c2, f2) -> seen[at] = contentColor(c2), enabled, composer, 0);
          items.trailingIcon((SlotContent) (c2, f2) -> seen[at + 1] = contentColor(c2), enabled, composer, 0);
          items.itemText((ContentLambda) (c2, f2) -> seen[at + 2] = contentColor(c2), enabled, composer, 0);
          return Unit.INSTANCE;
        }, (UiComposer) c, 0);
        return Unit.INSTANCE;
      });
    }
    // Enabled slots get their colour unchanged; disabled ones keep the RGB but drop the alpha to
    // 0x61, which is 97 of 255 or about 38 percent.
    assertEquals(colors.leadingIconColor, seen[0]);
    assertEquals(0x61445566, ColorValue.toArgb(seen[3]));
    assertEquals(0x61778899, ColorValue.toArgb(seen[4]));
    assertEquals(0x61112233, ColorValue.toArgb(seen[5]));
  }

  private static long contentColor(Object composer) {
    // Reads the content colour that the composer provides to a slot at that point.
    return ((ColorValue) ((UiComposer) composer).consume(ContentColorLocals.LocalContentColor)).value();
  }

  @Test
  public void installForDisposesOnLifecycleDestroy() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // A lifecycle that keeps its observer, so that the events can be sent to it
    StateChangeObserver[] observer = new StateChangeObserver[1];
    ObservableLifecycle lifecycle = new ObservableLifecycle() {
      public void addObserver(StateChangeObserver added) { observer[0] = added; }
      public void removeObserver(StateChangeObserver removed) { observer[0] = null; }
    };
    LifecycleProvider owner = new LifecycleProvider() {
      public LifecycleRegistry getLifecycleRegistry() { return null; }
      public ObservableLifecycle getLifecycle() { return lifecycle; }
    };
    ViewGroup content = activity.findViewById(android.R.id.content);
    // installFor looks up the lifecycle owner through this view-tree tag on an ancestor of the
    // view.
    content.setTag(R.id.view_tree_lifecycle_owner, owner);
    ComposeViewHost view = new ComposeViewHost(activity);
    view.composer.compose((c, f) -> {
      CanvasBox.draw(ModifierRoot.INSTANCE, (UiComposer) c, 0);
      return Unit.INSTANCE;
    });
    items.installFor(view); // installs once attached
    // Attaching lets installFor find the owner and register its observer.
    content.addView(view);
    // After create the composed canvas is still there; destroy disposes the composition and
    // empties the root.
    observer[0].onStateChanged(owner, LifecycleEvent.ON_CREATE);
    assertEquals(1, view.owner.root.children.size());
    observer[0].onStateChanged(owner, LifecycleEvent.ON_DESTROY);
    assertTrue(view.owner.root.children.isEmpty());

    content.setTag(R.id.view_tree_lifecycle_owner, null);
    // With no lifecycle owner on the tree, installFor throws.
    assertThrows(IllegalStateException.class, () -> items.installFor(view));
  }

  @Test
  public void windowBoundsAndDensity() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Point real = new Point();
    activity.getWindowManager().getDefaultDisplay().getRealSize(real);
    // PolicyHolder(1) computes the bounds as the display's full real size from the origin.
    assertEquals(new Rect(0, 0, real.x, real.y), new PolicyHolder(1).computeWindowBounds(activity));
    // The API 28 variant reads the app bounds from the window configuration.
    assertEquals(activity.getResources().getConfiguration().windowConfiguration.getAppBounds(),
        PolicyHolder.API_28_BOUNDS.getWindowBounds(activity));
    assertEquals(activity.getResources().getDisplayMetrics().density, items.getDensity(activity), 0.0F);
  }

  /**
   * Has the shape of the platform's setPackagesSuspendedAsUser; it records the first package name,
   * the flag, the dialog info as text and the calling package, and returns an empty array of
   * names.
   */
  public static final class SuspendingManager {
    final List<Object> args = new ArrayList<>();

    public String[] setPackagesSuspendedAsUser(String[] names, boolean suspended, Object appExtras, Object launcherExtras,
        Object dialogInfo, String callingPackage, int userId) {
      args.addAll(List.of(names[0], suspended, String.valueOf(dialogInfo), callingPackage));
      return new String[0];
    }
  }

  @Test
  public void privilegedCallsGoThroughTheShizukuBinder() throws Exception {
    // Starts the privileged server in process, so the calls below go through its binder.
    ShizukuServer.start(true);
    // Cleared so that the log reads below see only this test's entries.
    ShadowLog.clear();
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(PolicyHolder.forceStopPackage("com.example"));
    assertTrue(shadowOf(app.getSystemService(ActivityManager.class)).isPackageForceStopped("com.example"));

    PolicyHolder.setRunInBackground("com.example", true); // not installed: logged
    // The first entry under the app's log tag carries the missing-package error.
    assertTrue(ShadowLog.getLogsForTag("Hail").get(0).msg.contains("NameNotFoundException: com.example"));
    android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
    info.packageName = "com.example";
    shadowOf(app.getPackageManager()).installPackage(info);
    // Once the package is installed, the call logs nothing more and sets the run-in-background op
    // to ignored for the package's uid.
    PolicyHolder.setRunInBackground("com.example", true);
    assertEquals(1, ShadowLog.getLogsForTag("Hail").size());
    int uid = app.getPackageManager().getPackageUid("com.example", 0);
    assertEquals(AppOpsManager.MODE_IGNORED,
        app.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow("android:run_any_in_background", uid, "com.example"));

    // The expected calling package depends on whether the test process runs as uid 0, read from
    // /proc/self.
    boolean root = (Integer) Files.getAttribute(Paths.get("/proc/self"), "unix:uid") == 0;
    SuspendingManager manager = new SuspendingManager();
    // Plain suspension passes no dialog; the dialog variant passes dialog info with neutral button
    // action 1 only when suspending, and null when unsuspending.
    PolicyHolder.setPackageSuspended(manager, "a", true);
    PolicyHolder.setPackageSuspendedWithDialog(manager, "b", true);
    PolicyHolder.setPackageSuspendedWithDialog(manager, "c", false);
    String caller = root ? "com.aistra.hail" : "com.android.shell";
    assertEquals(List.of("a", true, "null", caller, "b", true, "SuspendDialogInfo: {mNeutralButtonAction = 1}", caller,
        "c", false, "null", caller), manager.args);
  }
}
