package unnamed;

import android.content.pm.PackageManager;

/** Package query flags of API 33 and later. */
public final class PackageInfoFlagsCompat {
  private PackageInfoFlagsCompat() {}

  /** No flags. */
  public static PackageManager.PackageInfoFlags defaultFlags() {
    return PackageManager.PackageInfoFlags.of(0);
  }
}
