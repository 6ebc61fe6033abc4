package unnamed;

import android.os.RemoteException;

/**
 * Asks for the permission a working mode needs (mode 0: Dhizuku's, 1: Shizuku's) and, when it is
 * given, sets the preference to key, the change that was refused while it was missing.
 */
public final class CheckPreferenceAction extends SuspendLambda implements Invokable2 {
  public final PreferenceChange preference;
  public final String key;
  public final int mode;

  public CheckPreferenceAction(PreferenceChange preference, String key, Continuation continuation, int mode) {
    super(2, continuation);
    this.preference = preference;
    this.key = key;
    this.mode = mode;
  }

  @Override
  public Object invoke(Object scope, Object continuation) {
    return create((Continuation) continuation, scope).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public SuspendLambda create(Continuation continuation, Object value) {
    return new CheckPreferenceAction(preference, key, continuation, mode);
  }

  @Override
  public Object invokeSuspend(Object result) {
    ResultChecks.throwOnFailure(result);
    boolean granted;
    try {
      if (mode == 0) {
        granted = PermissionUtils.requestDhizukuPermission();
      } else {
        ShizukuServiceInterface service = ShizukuState.requireService();
        service.requestPermission(0);
        granted = ShizukuState.permissionGranted = service.checkPermission();
      }
    } catch (RemoteException e) {
      throw new RuntimeException(e);
    }
    if (granted) {
      preference.setValue(key);
    }
    return Unit.INSTANCE;
  }
}
