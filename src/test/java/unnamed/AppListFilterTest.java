/*
 * Runs AppListFilter synchronously over the shadow package manager's apps and prints the result as
 * short names, so each assertion reads as a space-separated list. The filters, the query handling
 * and the sort order come from AppPrefs.preferences. Each assertion depends on the settings
 * changed just before it, so the steps must keep their order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The apps screen's filter by the filter_* settings and the query, sorted by sort_by. */
@RunWith(RobolectricTestRunner.class)
public class AppListFilterTest {
  private final Application app = RuntimeEnvironment.getApplication();

  private void install(String name, String label, int flags, boolean enabled, long installed, long updated) {
    PackageInfo info = new PackageInfo();
    info.packageName = "com.example." + name;
    info.firstInstallTime = installed;
    info.lastUpdateTime = updated;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = info.packageName;
    info.applicationInfo.nonLocalizedLabel = label;
    info.applicationInfo.flags = flags;
    info.applicationInfo.enabled = enabled;
    shadowOf(app.getPackageManager()).installPackage(info);
  }

  /**
   * Strips the shared prefix and joins the names with spaces; an empty result gives an empty
   * string.
   */
  private String filter(String query) {
    PackageManager manager = app.getPackageManager();
    List result = (List) new AppListFilter(manager.getInstalledApplications(0), new AppListModel(), query, manager, null)
        .invoke(null, null);
    StringBuilder names = new StringBuilder();
    for (Object info : result) {
      names.append(((ApplicationInfo) info).packageName.replace("com.example.", "")).append(' ');
    }
    return names.toString().trim();
  }

  /**
   * Booleans go to putBoolean and anything else is cast to String. commit applies the value before
   * the next filter run.
   */
  private static void set(String key, Object value) {
    var editor = AppPrefs.preferences.edit();
    (value instanceof Boolean on ? editor.putBoolean(key, on) : editor.putString(key, (String) value)).commit();
  }

  @Test
  public void filtersBySettingsAndQueryAndSorts() {
    // Starts from default settings.
    AppPrefs.preferences.edit().clear().commit();
    // Mail is installed and updated at 3000. Notes is installed first but updated last. Maps is
    // disabled, and Clock is the oldest and a system app.
    install("mail", "Mail", 0, true, 3000, 3000);
    install("notes", "Notes", 0, true, 1000, 5000);
    install("maps", "Maps", 0, false, 2000, 2000);
    install("clock", "Clock", ApplicationInfo.FLAG_SYSTEM, true, 500, 500);

    // By default user apps, frozen or not, by label
    assertEquals("mail maps notes", filter("example"));
    set("filter_frozen_apps", false);
    // With frozen apps off, the disabled Maps drops out.
    assertEquals("mail notes", filter("example"));
    set("filter_frozen_apps", true);
    set("filter_unfrozen_apps", false);
    // With unfrozen apps off, only Maps is left.
    assertEquals("maps", filter("example"));
    set("filter_unfrozen_apps", true);
    set("filter_user_apps", false);
    set("filter_system_apps", true);
    // With only system apps shown, Clock stands alone.
    assertEquals("clock", filter("example"));
    set("filter_user_apps", true);

    // The query matches package or label, ignoring case; nine-key digits only with nine_key
    assertEquals("notes", filter("NOT"));
    // The query also matches inside the package name.
    assertEquals("maps", filter("ple.map"));
    // Digits are plain text until nine_key is on; then 6245 matches Mail as m, a, i, l on a phone
    // keypad.
    assertEquals("", filter("6245"));
    set("nine_key", true);
    assertEquals("mail", filter("6245"));

    set("sort_by", "install");
    // User and system apps now both pass, sorted newest install first: 3000, 2000, 1000, 500.
    assertEquals("mail maps notes clock", filter("example"));
    set("sort_by", "update");
    // Newest update first: Notes 5000, Mail 3000, Maps 2000, Clock 500.
    assertEquals("notes mail maps clock", filter("example"));
  }
}
