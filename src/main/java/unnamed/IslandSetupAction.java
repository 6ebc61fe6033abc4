package unnamed;

/**
 * Asks for the Island permission that the working mode key needs (both for a key other than
 * island_hide and island_suspend), waits for the answer and, when all are granted, sets the working
 * mode to key and refreshes Island. Kind 3 is the only kind created.
 */
public final class IslandSetupAction extends SuspendLambda implements Invokable2 {
  public final BasePreferenceFragment fragment;
  public final String key;
  public final int kind;
  public int label;

  public IslandSetupAction(BasePreferenceFragment fragment, String key, Continuation continuation, int kind) {
    super(2, continuation);
    this.fragment = fragment;
    this.key = key;
    this.kind = kind;
  }

  @Override
  public Object invoke(Object scope, Object continuation) {
    return create((Continuation) continuation, scope).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public SuspendLambda create(Continuation continuation, Object value) {
    return new IslandSetupAction(fragment, key, continuation, kind);
  }

  @Override
  public Object invokeSuspend(Object result) {
    ResultChecks.throwOnFailure(result);
    if (label == 0) {
      label = 1;
      String[] permissions = key.equals("island_hide") ? new String[] {Island.FREEZE_PACKAGE}
          : key.equals("island_suspend") ? new String[] {Island.SUSPEND_PACKAGE}
          : new String[] {Island.FREEZE_PACKAGE, Island.SUSPEND_PACKAGE};
      fragment.pendingPermission = this;
      fragment.requestPermissions(permissions, 0);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
    if ((Boolean) result) {
      ((PreferenceChange) fragment.findPreference(PreferenceChange.WORKING_MODE)).setValue(key);
      Island.refresh();
    }
    return Unit.INSTANCE;
  }
}
