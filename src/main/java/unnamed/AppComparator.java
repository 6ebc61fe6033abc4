/*
 * Sorts apps newest first, looking up each package's PackageInfo on every comparison. Kind 8 uses
 * the first install time; any other kind uses the last update time.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Comparator;

/** Orders ApplicationInfo newest first: kind 8 by install time, 9 by last update time. */
public final class AppComparator implements Comparator<ApplicationInfo> {
  public final int kind;

  public AppComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public int compare(ApplicationInfo a, ApplicationInfo b) {
    // b comes before a, so the order is descending.
    return Long.compare(time(b), time(a));
  }

  private long time(ApplicationInfo app) {
    try {
      PackageInfo info = AppContextHolder.getContext().getPackageManager().getPackageInfo(app.packageName, 0);
      return kind == 8 ? info.firstInstallTime : info.lastUpdateTime;
    } catch (PackageManager.NameNotFoundException e) {
      // A package that is not found counts as time 0, so it sorts last.
      return 0;
    }
  }
}
