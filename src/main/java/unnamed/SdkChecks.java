package unnamed;

import android.os.Build;

/** Platform version checks, read once when the class loads. */
public class SdkChecks {
  /** From API 28 hidden platform members are reached through ReflectionBypass. */
  public static final boolean restrictsHiddenApi = Build.VERSION.SDK_INT >= 28;
  /** PackageManager's PackageInfoFlags and ApplicationInfoFlags arrive in API 33. */
  public static final boolean hasPackageInfoFlags = Build.VERSION.SDK_INT >= 33;
  /** FileUtils.copy arrives in API 29. */
  public static final boolean hasFileUtilsCopy = Build.VERSION.SDK_INT >= 29;
}
