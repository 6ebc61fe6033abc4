package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.preference.PreferenceFragment;

import java.util.concurrent.CancellationException;

/**
 * A platform preference screen with what the app's code calls on it: the activity it must have,
 * formatted strings, a lifecycle scope cancelled when it is destroyed, and permission requests a
 * coroutine can wait for.
 */
public abstract class BasePreferenceFragment extends PreferenceFragment {
  /** Parent of the coroutines in CoroutineScopes.lifecycleScope. */
  public Job lifecycleJob;
  /** Resumed with whether every permission asked by requestPermissions was granted. */
  public Continuation pendingPermission;

  public final Activity requireActivity() {
    Activity activity = getActivity();
    if (activity == null) {
      throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
    }
    return activity;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    boolean granted = grantResults.length > 0;
    for (int result : grantResults) {
      granted &= result == PackageManager.PERMISSION_GRANTED;
    }
    Continuation waiting = pendingPermission;
    pendingPermission = null;
    if (waiting != null) {
      waiting.resumeWith(granted);
    }
  }

  @Override
  public void onDestroy() {
    if (lifecycleJob != null) {
      lifecycleJob.cancelImpl(new CancellationException("Fragment destroyed"));
    }
    super.onDestroy();
  }
}
