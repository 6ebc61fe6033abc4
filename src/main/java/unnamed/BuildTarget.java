package unnamed;

import android.os.Build;

/** The SdkChecks under the names AppHelper uses, with the suspend flag check. */
public class BuildTarget extends SdkChecks {
  /** ApplicationInfo.FLAG_SUSPENDED (0x40000000) exists from API 24. */
  public static final boolean supportsSuspendFlag = Build.VERSION.SDK_INT >= 24;
  public static final boolean supportsPackageFlagsApi = hasPackageInfoFlags;
}
