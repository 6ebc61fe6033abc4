/*
 * Thin static wrappers around Android framework calls: casting to an autofill callback, enabling
 * the device-admin backup service, clipping a canvas outside a rectangle and giving an adaptive
 * icon one-pixel bounds.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.view.autofill.AutofillManager;

public abstract class AndroidCompat {
	public static AutofillManager.AutofillCallback asAutofillCallback(final Object callback) {
		// A non-callback argument fails here with ClassCastException, while null passes through
		// unchanged.
		return (AutofillManager.AutofillCallback) callback;
	}

	public static void enableBackup(final DevicePolicyManager devicePolicyManager, final ComponentName componentName) {
		devicePolicyManager.setBackupServiceEnabled(componentName, true);
	}

	public static void clipOut(final Canvas canvas, final RectF rectF) {
		canvas.clipOutRect(rectF);
	}

	public static void setMinimalBounds(final AdaptiveIconDrawable adaptiveIconDrawable) {
		adaptiveIconDrawable.setBounds(0, 0, 1, 1);
	}
}
