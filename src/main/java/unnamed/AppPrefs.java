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

  AppPrefs() {}

  /** Freeze mode shows frozen apps greyed out rather than marked. */
  public static boolean isFreezeMode() {
    return preferences.getBoolean("freeze_mode", false);
  }
}
