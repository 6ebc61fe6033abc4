/*
 * A suspend lambda that calls the controller's onFrozen callback when one is set. invoke uses
 * create to build a fresh copy bound to the given continuation, then runs that copy's body once
 * with Unit. The scope argument is neither stored nor read.
 */
package unnamed;

/** Runs a focused controller's onFrozen in its scope (kind 4, the only kind created). */
public final class SetFrozenAction extends SuspendLambda implements Invokable2 {
  public final FreezeController controller;
  public final int kind;

  public SetFrozenAction(FreezeController controller, Continuation continuation, int kind) {
    super(2, continuation);
    this.controller = controller;
    this.kind = kind;
  }

  @Override
  public Object invoke(Object scope, Object continuation) {
    return create((Continuation) continuation, scope).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public SuspendLambda create(Continuation continuation, Object value) {
    return new SetFrozenAction(controller, continuation, kind);
  }

  @Override
  public Object invokeSuspend(Object result) {
    // If the resumption carried a failure, it is rethrown here, before onFrozen can run.
    ResultChecks.throwOnFailure(result);
    if (controller.onFrozen != null) {
      controller.onFrozen.compute();
    }
    return Unit.INSTANCE;
  }
}
