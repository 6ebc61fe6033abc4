package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/** The app's settings (the default SharedPreferences) and the apps it keeps on the home screen. */
public class AppPrefs {
  public static final SharedPreferences preferences =
      PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getContext());
  /** AppInfo of the apps on the home screen. */
  public static final List items = new ArrayList();
  /** The items in order, a line each: package name and locked flag. */
  private static final String ITEMS_KEY = "home_items";

  static {
    for (String line : preferences.getString(ITEMS_KEY, "").split("\n")) {
      String[] fields = line.split(" ");
      if (fields.length == 2) {
        items.add(new AppInfo(fields[0], Boolean.parseBoolean(fields[1])));
      }
    }
  }

  AppPrefs() {}

  /** Freeze mode shows frozen apps greyed out rather than marked. */
  public static boolean isFreezeMode() {
    return preferences.getBoolean("freeze_mode", false);
  }

  /** Stores items, so that they are loaded again on the next start. */
  public static void saveItems() {
    StringBuilder lines = new StringBuilder();
    for (Object item : items) {
      AppInfo app = (AppInfo) item;
      lines.append(app.packageName).append(' ').append(app.locked).append('\n');
    }
    preferences.edit().putString(ITEMS_KEY, lines.toString()).apply();
  }
}
