/*
 * Robolectric tests that drive MainActivity the way a user would. navigate(0) shows home,
 * navigate(1) the apps fragment and navigate(2) the settings fragment. Each of these is found in
 * the activity's container by its id. Lists fill asynchronously, so the tests poll with await
 * before reading adapters. press and click idle the main looper so that work posted by a click has
 * run before the asserts. AppPrefs.items is static and shared by every test.
 */
package com.aistra.hail;

import static com.aistra.hail.StartScreensTest.await;
import static com.aistra.hail.StartScreensTest.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.aistra.hail.ui.apps.AppsFragment;
import com.aistra.hail.ui.main.MainActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppInfo;
import unnamed.AppPrefs;
import unnamed.OwnerSettings;
import unnamed.ShizukuServer;

/** The app's jobs as a user drives them from MainActivity: apps, home, settings, terminal, owner. */
@RunWith(RobolectricTestRunner.class)
public class ScreenJobsTest {
  private MainActivity activity;
  private int position;

  /**
   * AppPrefs.items outlives a test, so it is emptied before a fresh activity is set up; otherwise
   * home items from one test would show up in the next.
   */
  @Before
  public void start() {
    AppPrefs.items.clear();
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /** The apps list, once it shows Mail; position is Mail's. */
  private ListView appsList() throws Exception {
    activity.navigate(1);
    AppsFragment apps = (AppsFragment) activity.getFragmentManager().findFragmentById(activity.container.getId());
    // The adapter fills off the main path, so this waits until it has a Mail entry before reading
    // its position into the field that tests click on.
    await(() -> apps.adapter.getPosition("Mail") >= 0);
    position = apps.adapter.getPosition("Mail");
    // The list is taken as the second child of the fragment's view.
    return (ListView) ((android.view.ViewGroup) apps.getView()).getChildAt(1);
  }

  private void press(AlertDialog dialog) throws Exception {
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Idling the main looper runs what the click posted, so the caller sees its effects at once.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private PreferenceFragment settings() {
    activity.navigate(2);
    return (PreferenceFragment) activity.getFragmentManager().findFragmentById(activity.container.getId());
  }

  /** Clicks the settings row titled title, as a tap on the list does; null when there is none. */
  private AlertDialog click(PreferenceFragment settings, int title) throws Exception {
    ListView list = settings.getView().findViewById(android.R.id.list);
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      // Rows are matched by the title of their Preference item, and the first match wins.
      if (activity.getString(title).contentEquals(((android.preference.Preference) list.getAdapter().getItem(i)).getTitle())) {
        list.performItemClick(null, i, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
      }
    }
    // No row has that title; ownerActionsSitOnTheirDialogsButtons relies on this null while the
    // app is not device owner.
    return null;
  }

  @Test
  public void appsClickTogglesTheAppOnTheHomeScreenAndStoresIt() throws Exception {
    install("com.example.mail", "Mail", true, 1);
    // The first click adds Mail to the home items, stored as a "package flag" line under
    // home_items.
    appsList().performItemClick(null, position, 0);
    assertEquals(java.util.List.of(new AppInfo("com.example.mail", false)), AppPrefs.items);
    assertEquals("com.example.mail false\n", AppPrefs.preferences.getString("home_items", null));
    activity.navigate(0);
    await(() -> activity.homeAdapter.getCount() == 1);
    assertEquals(1, activity.homeAdapter.getCount());
    // A second click on the same row removes the item again, leaving both the list and the stored
    // string empty.
    appsList().performItemClick(null, position, 0);
    assertTrue(AppPrefs.items.isEmpty());
    assertEquals("", AppPrefs.preferences.getString("home_items", null));
  }

  @Test
  public void appsLongClickExportsTheApkToTheChosenDocument() throws Exception {
    File apk = File.createTempFile("app", ".apk");
    Files.write(apk.toPath(), new byte[] {1, 2, 3});
    install("com.example.mail", "Mail", true, 1);
    // Points Mail's sourceDir at a three-byte file so the exported copy can be checked by its
    // length.
    shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.example.mail").applicationInfo.sourceDir = apk.getPath();
    ListView list = appsList();
    // The long-click listener is called directly with a null view and should ask to create a
    // document for an APK named after the label.
    list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
    Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
    assertEquals("application/vnd.android.package-archive", request.getType());
    assertEquals("Mail.apk", request.getStringExtra(Intent.EXTRA_TITLE));
    File target = File.createTempFile("out", ".apk");
    // Returning a file URI as the chosen document lets the copy run; the toast marks that it is
    // done, and the target then holds three bytes.
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
    await(() -> ShadowToast.getLatestToast() != null);
    assertEquals(3, target.length());
  }

  @Test
  public void homeLongClickMarksTheAppInThePrimaryColour() throws Exception {
    install("com.example.mail", "Mail", true, 1);
    AppPrefs.items.add(new AppInfo("com.example.mail", false));
    activity.navigate(0);
    await(() -> activity.homeAdapter.getCount() == 1);
    // The long click is consumed, and a row view built afterwards shows the label in the colour
    // asserted next.
    assertTrue(activity.homeAdapter.getView(0, null, activity.home).performLongClick());
    TextView label = activity.homeAdapter.getView(0, null, activity.home).findViewById(R.id.app_name);
    assertEquals(0xFF6750A4, label.getCurrentTextColor());
    // A second long click takes the app off the home adapter.
    activity.homeAdapter.getView(0, null, activity.home).performLongClick();
    assertTrue(activity.homeAdapter.apps.isEmpty());
  }

  @Test
  public void settingsStoreWhatTheCodeReadsWithItsDefaults() throws Exception {
    PreferenceFragment settings = settings();
    SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(activity);
    // Each fallback is the opposite of the expected value, so a key that was never stored fails
    // the assert.
    assertTrue(stored.getBoolean("filter_user_apps", false));
    assertFalse(stored.getBoolean("filter_system_apps", true));
    click(settings, R.string.title_filter_system_apps);
    assertTrue(stored.getBoolean("filter_system_apps", false));
    // The sort-by dialog's second choice stores "install".
    shadowOf(click(settings, R.string.title_sort_by)).clickOnItem(1);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("install", stored.getString("sort_by", null));
    // The typed text is stored as a float under home_font_size_f once the positive button is
    // pressed.
    AlertDialog size = click(settings, R.string.title_home_font_size);
    ((EditText) size.findViewById(android.R.id.edit)).setText("18.5");
    press(size);
    assertEquals(18.5f, stored.getFloat("home_font_size_f", 0), 0);
  }

  @Test
  public void terminalRunsTheTypedCommandAndShowsItsOutput() throws Exception {
    ShizukuServer.start(true);
    AlertDialog terminal = click(settings(), R.string.title_terminal);
    ((EditText) shadowOf(terminal).getView()).setText("echo typed");
    press(terminal);
    // The output shows in a new dialog, so the wait is for the latest dialog to change; its
    // trimmed message is the echoed word.
    await(() -> ShadowAlertDialog.getLatestDialog() != terminal);
    assertEquals("typed", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString().trim());
  }

  @Test
  public void ownerActionsSitOnTheirDialogsButtons() throws Exception {
    // The remove-owner row is absent while the app is not device owner, so click returns null.
    assertNull(click(settings(), R.string.title_remove_owner));
    // Making the admin component device owner in the shadow policy manager brings the row back,
    // and confirming its dialog gives ownership up.
    shadowOf(OwnerSettings.devicePolicyManager).setDeviceOwner(OwnerSettings.adminComponent);
    press(click(settings(), R.string.title_remove_owner));
    assertFalse(OwnerSettings.isDeviceOwner());
    // The about dialog's positive button starts an ACTION_VIEW activity.
    press(click(settings(), R.string.title_about));
    assertEquals(Intent.ACTION_VIEW, shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
  }
}
