package unnamed;

import kotlin.ResultKt;

/**
 * Lets a Continuation of this package be resumed by kotlinx suspend calls: kotlin results become
 * values or ResultFailures.
 */
public final class KotlinContinuation implements kotlin.coroutines.Continuation<Object> {
  public final Continuation target;
  public final kotlin.coroutines.CoroutineContext context;

  public KotlinContinuation(Continuation target, kotlin.coroutines.CoroutineContext context) {
    this.target = target;
    this.context = context;
  }

  @Override
  public kotlin.coroutines.CoroutineContext getContext() {
    return context;
  }

  @Override
  public void resumeWith(Object result) {
    target.resumeWith(result instanceof kotlin.Result.Failure ? new ResultFailure(((kotlin.Result.Failure) result).exception) : result);
  }

  /** A result of this package (value or ResultFailure) as kotlin encodes it. */
  public static Object toKotlin(Object result) {
    return result instanceof ResultFailure ? ResultKt.createFailure(((ResultFailure) result).exception) : result;
  }
}
