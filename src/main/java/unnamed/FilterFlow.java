package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * The producer of a FlowFilter's flow: sends whether the filter's source value currently matches
 * (a Boolean) to its scope, the kotlinx ProducerScope of the flow.
 */
public final class FilterFlow extends SuspendLambda implements Invokable2 {
  public final FlowFilter filter;
  public final int kind;
  public Object scope;
  public int label;

  public FilterFlow(FlowFilter filter, Continuation completion, int kind) {
    super(2, completion);
    this.filter = filter;
    this.kind = kind;
  }

  @Override
  public Object invoke(Object scope, Object completion) {
    return ((FilterFlow) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Continuation create(Continuation completion, Object value) {
    FilterFlow flow = new FilterFlow(filter, completion, kind);
    flow.scope = value;
    return flow;
  }

  /** Label 0 sends (suspending while the buffer is full); label 1 is the resume after it. */
  @Override
  public Object invokeSuspend(Object result) {
    ResultChecks.throwOnFailure(result);
    if (label == 0) {
      label = 1;
      ProducerScope producer = (ProducerScope) scope;
      Object sent = producer.send(filter.matchesValue(filter.source.getValue()), new KotlinContinuation(this, producer.getCoroutineContext()));
      if (sent == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
      }
    }
    return Unit.INSTANCE;
  }
}
