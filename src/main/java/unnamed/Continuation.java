package unnamed;

/** A point to resume a suspended computation: its context and where its result goes. */
public interface Continuation {
  CoroutineContext getContext();

  /** result is the value, or a ResultFailure holding what was thrown. */
  void resumeWith(Object result);
}
