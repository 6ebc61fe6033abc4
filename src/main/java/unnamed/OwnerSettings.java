package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

import com.aistra.hail.receiver.DeviceAdminReceiver;

/** Device owner: the app's admin component and the command that makes it owner. */
public final class OwnerSettings {
  public static final DevicePolicyManager devicePolicyManager =
      AppContextHolder.getApp().getSystemService(DevicePolicyManager.class);
  public static final ComponentName adminComponent =
      new ComponentName(AppContextHolder.getApp(), DeviceAdminReceiver.class);
  /** Run over adb to make the app device owner. */
  public static final String ownerCommand = "dpm set-device-owner " + adminComponent.flattenToShortString();
  /** What the set-owner dialog's copy button copies: the command. */
  public static final String clipText = ownerCommand;

  private OwnerSettings() {}

  public static boolean isDeviceOwner() {
    return devicePolicyManager.isDeviceOwnerApp(AppContextHolder.getApp().getPackageName());
  }
}
