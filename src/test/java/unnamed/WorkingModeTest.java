package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.aistra.hail.R;
import com.aistra.hail.ui.main.MainActivity;
import com.aistra.hail.ui.settings.SettingsFragment;
import com.google.android.material.textview.MaterialTextView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Choosing a working mode in settings accepts or refuses it as its back end allows. */
@RunWith(RobolectricTestRunner.class)
public class WorkingModeTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
  private PreferenceChange preference;

  private boolean choose(String mode) {
    ShadowToast.reset();
    boolean accepted = preference.getOnPreferenceChangeListener().onPreferenceChange(preference, mode);
    shadowOf(Looper.getMainLooper()).idle();
    return accepted;
  }

  private void assertToast(int id) {
    assertEquals(app.getString(id), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void acceptsOrRefusesEachMode() {
    ShizukuState.binder = null;
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.navigate(2);
    SettingsFragment settings = (SettingsFragment) activity.getFragmentManager().findFragmentById(activity.container.getId());
    preference = (PreferenceChange) settings.findPreference(PreferenceChange.WORKING_MODE);
    assertTrue(choose("default"));

    // Not device owner: refused, with the command in a selectable message that copy copies
    assertFalse(choose("owner_hide"));
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    TextView message = dialog.findViewById(android.R.id.message);
    assertTrue(message instanceof MaterialTextView && message.isTextSelectable());
    assertTrue(message.getText().toString().contains(OwnerSettings.ownerCommand));
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
    assertEquals(OwnerSettings.clipText, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    // Root: whoami in su decides
    boolean root = ((Integer) ShellCommands.exec("whoami").first) == 0;
    assertEquals(root, choose("su_disable"));

    // Shizuku: without a server the failure toasts; else the server is asked and the mode set once allowed
    assertFalse(choose("shizuku_disable"));
    assertToast(R.string.shizuku_missing);
    // A server older than the client's oldest protocol is refused as missing, even when allowed
    String mode = preference.getValue();
    ShizukuServer.start(true, 10);
    assertFalse(choose("shizuku_disable"));
    assertToast(R.string.shizuku_missing);
    assertEquals(mode, preference.getValue());
    ShizukuServer.start(false).allowOnRequest = true;
    // The server goes away before its request runs: that request fails, the next one still runs
    preference.getOnPreferenceChangeListener().onPreferenceChange(preference, "shizuku_disable");
    ShizukuState.binder = null;
    shadowOf(Looper.getMainLooper()).idle();
    ShizukuServer.start(false).allowOnRequest = true;
    assertFalse(choose("shizuku_disable"));
    assertEquals("shizuku_disable", preference.getValue());
    assertTrue(choose("shizuku_disable"));

    // Dhizuku: not installed is refused with a toast; installed, it is asked and the mode set once allowed
    assertFalse(choose("dhizuku_hide"));
    assertToast(R.string.permission_denied);
    Robolectric.setupContentProvider(DhizukuServer.class, PermissionUtils.DHIZUKU_AUTHORITY).allowOnRequest = true;
    assertFalse(choose("dhizuku_hide"));
    assertEquals("dhizuku_hide", preference.getValue());

    // Island: the missing permission is requested; the mode is set once it is granted
    assertFalse(choose("island_suspend"));
    Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
    String[] asked = request.getStringArrayExtra(NAMES);
    assertEquals(Arrays.asList(Island.SUSPEND_PACKAGE), Arrays.asList(asked));
    shadowOf(app).grantPermissions(Island.SUSPEND_PACKAGE);
    Intent answer = new Intent().putExtra(NAMES, asked).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {0});
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("island_suspend", preference.getValue());
    assertTrue(choose("island_suspend"));

    // Not a privileged system app
    assertFalse(choose("privapp_disable"));
    assertToast(R.string.permission_denied);
  }
}
