/*
 * Dialog button listener whose action code, fixed at construction, picks one of three jobs. 0
 * opens a web page, 1 drops device-owner status, and any other value copies OwnerSettings.clipText
 * to the clipboard. The which argument is ignored, so every button gets the same behavior.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.aistra.hail.R;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
   public final int action;

   public DialogClickHandler(int action) {
      this.action = action;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.action) {
      case 0:
         Object result;
         try {
            // A failure to start, such as no app able to handle the link, is caught and kept as a
            // ResultFailure instead of propagating.
            AppContextHolder.getApp().startActivity(((new Intent("android.intent.action.VIEW", Uri.parse("https://profile.example/maker"))).setFlags(268435456)));
            result = Boolean.TRUE;
         } catch (Throwable e) {
            result = new ResultFailure(e);
         }

         Boolean opened = (Boolean) (result instanceof ResultFailure ? Boolean.FALSE : result);
         break;
      case 1:
         if (OwnerSettings.isDeviceOwner() && PlatformFlags.useNioFiles) {
            OwnerSettings.devicePolicyManager.setOrganizationName(OwnerSettings.adminComponent, null);
         }

         // This is checked again so clearing happens only while the app is still device owner,
         // because the platform throws SecurityException otherwise.
         if (OwnerSettings.isDeviceOwner()) {
            DevicePolicyManager manager = OwnerSettings.devicePolicyManager;
            manager.clearDeviceOwnerApp(AppContextHolder.getApp().getPackageName());
         }
         break;
      default:
         String clipText = OwnerSettings.clipText;
         ClipboardManager clipboard = AppContextHolder.getApp().getSystemService(ClipboardManager.class);
         // getSystemService can return null, and then nothing is copied. The app name serves as
         // the clip label.
         if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(AppContextHolder.getApp().getString(R.string.app_name), clipText));
         }
         break;
      }

   }
}
