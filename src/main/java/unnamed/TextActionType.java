/*
 * Text actions for a selection menu, each tied to a target object taken from PermissionUtils.
 */
package unnamed;

import android.os.Build;

import com.aistra.hail.R;

public enum TextActionType {
   Cut(PermissionUtils.cutItem, android.R.string.cut, android.R.attr.actionModeCutDrawable),
   Copy(PermissionUtils.copyItem, android.R.string.copy, android.R.attr.actionModeCopyDrawable),
   Paste(PermissionUtils.pasteItem, android.R.string.paste, android.R.attr.actionModePasteDrawable),
   SelectAll(PermissionUtils.selectAllItem, android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable),
   /**
    * Autofill picks a library string on API 26 and below and the framework autofill string above,
    * and passes 0 as its icon attribute.
    */
   Autofill(PermissionUtils.autofillItem,
           (Build.VERSION.SDK_INT <= 26) ? R.string.androidx_compose_foundation_autofill : android.R.string.autofill, 0);

   public final Object target;

   TextActionType(final Object target, final int titleRes, final int iconAttr) {
      this.target = target;
   }
}
