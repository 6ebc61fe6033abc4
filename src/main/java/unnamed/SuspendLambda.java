package unnamed;

/**
 * A suspend lambda: a Continuation whose body is invokeSuspend. create makes a fresh instance for
 * one call; when invokeSuspend returns without COROUTINE_SUSPENDED its result goes to completion.
 */
public abstract class SuspendLambda implements Continuation {
  public final int arity;
  public final Continuation completion;

  public SuspendLambda(int arity, Continuation completion) {
    this.arity = arity;
    this.completion = completion;
  }

  public Continuation create(Continuation completion, Object value) {
    throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
  }

  /** Runs the body from its resume point with result (a value or a ResultFailure). */
  public abstract Object invokeSuspend(Object result);

  @Override
  public CoroutineContext getContext() {
    return completion.getContext();
  }

  @Override
  public final void resumeWith(Object result) {
    Object outcome;
    try {
      outcome = invokeSuspend(result);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
        return;
      }
    } catch (Throwable t) {
      outcome = new ResultFailure(t);
    }
    completion.resumeWith(outcome);
  }
}
