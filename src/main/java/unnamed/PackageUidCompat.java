package unnamed;

import android.content.pm.PackageManager;

/** The uid of a package before API 33's flag objects. */
public final class PackageUidCompat {
  private PackageUidCompat() {}

  public static int getPackageUid(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
    return packageManager.getPackageUid(packageName, 0);
  }
}
