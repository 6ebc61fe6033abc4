package unnamed;

/** SuspendLambda under its short name: p is create, r is invokeSuspend, f the context. */
public abstract class df2 extends SuspendLambda {
  public df2(int arity, Continuation completion) {
    super(arity, completion);
  }

  public abstract Continuation p(Continuation completion, Object value);

  public abstract Object r(Object result);

  public final CoroutineContext getF() {
    return getContext();
  }

  @Override
  public final Continuation create(Continuation completion, Object value) {
    return p(completion, value);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    return r(result);
  }
}
