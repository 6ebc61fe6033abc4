/*
 * Stand-in for a host: the device policy service's clearDeviceOwnerApp, which Robolectric's
 * ShadowDevicePolicyManager lacks: the package's owner status ends. Registered for every run in
 * src/test/resources/robolectric.properties.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDevicePolicyManager;

@Implements(DevicePolicyManager.class)
public class ShadowOwnerPolicyManager extends ShadowDevicePolicyManager {
  @Implementation
  protected void clearDeviceOwnerApp(String packageName) {
    if (isDeviceOwnerApp(packageName)) {
      setDeviceOwner(null);
    }
  }
}
