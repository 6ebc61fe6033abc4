package unnamed;

import android.app.admin.DevicePolicyManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDevicePolicyManager;

/**
 * Stand-in for the device policy service's clearDeviceOwnerApp, which Robolectric's
 * ShadowDevicePolicyManager lacks: the package's owner status ends.
 */
@Implements(DevicePolicyManager.class)
public class ShadowOwnerPolicyManager extends ShadowDevicePolicyManager {
  @Implementation
  protected void clearDeviceOwnerApp(String packageName) {
    if (isDeviceOwnerApp(packageName)) {
      setDeviceOwner(null);
    }
  }
}
