package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * An app kept by the app (for example on the home screen), by package name; its info, label and
 * state are read from the package manager each time.
 */
public final class AppInfo {
  public final String packageName;
  public final boolean locked;

  public AppInfo(String packageName, boolean locked) {
    this.packageName = packageName;
    this.locked = locked;
  }

  /** The package's info, also for one uninstalled with its data kept; null when there is none. */
  public ApplicationInfo getApplicationInfo() {
    try {
      return AppContextHolder.getContext().getPackageManager()
          .getApplicationInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  /** The app's label, or its package name when it is not found. */
  public String getLabel() {
    ApplicationInfo info = getApplicationInfo();
    return info == null ? packageName : info.loadLabel(AppContextHolder.getContext().getPackageManager()).toString();
  }

  /** FROZEN when the app is disabled or suspended, the ways the working modes freeze it. */
  public AppState getState() {
    ApplicationInfo info = getApplicationInfo();
    if (info == null) {
      return AppState.NOT_FOUND;
    }
    return !info.enabled || (info.flags & ApplicationInfo.FLAG_SUSPENDED) != 0 ? AppState.FROZEN : AppState.UNFROZEN;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof AppInfo && ((AppInfo) other).packageName.equals(packageName);
  }

  @Override
  public int hashCode() {
    return packageName.hashCode();
  }
}
