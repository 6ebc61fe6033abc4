package unnamed;

import android.os.Build;

/** Platform features that arrive together in API 26. */
public final class PlatformFlags {
  /** java.nio.file (and DevicePolicyManager.setOrganizationName's use here) from API 26. */
  public static final boolean useNioFiles = Build.VERSION.SDK_INT >= 26;
}
