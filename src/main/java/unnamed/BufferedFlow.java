/*
 * Each collect builds a fresh channel flow that runs block with the producer scope. It buffers
 * that flow with capacity and mode's overflow, shifts it upstream onto context, then collects into
 * collector. block takes the app's own Continuation, so kotlinx's continuation is wrapped and
 * every result is converted back on resume.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A cold kotlinx flow whose values block sends to its ProducerScope, through a buffer of capacity
 * (kotlinx's codes: -2 buffered by default) that overflows as mode says, run in context.
 */
public final class BufferedFlow implements Flow<Object> {
  public final Invokable2 block;
  public final CoroutineContext context;
  public final int capacity;
  public final OverflowMode mode;

  public BufferedFlow(Invokable2 block, CoroutineContext context, int capacity, OverflowMode mode) {
    this.block = block;
    this.context = context;
    this.capacity = capacity;
    this.mode = mode;
  }

  @Override
  public Object collect(FlowCollector<? super Object> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    Flow<Object> produced = FlowKt.channelFlow((producer, kCont) -> {
      Object result = block.invoke(producer, new Continuation() {
        @Override
        public CoroutineContext getContext() {
          return context;
        }

        @Override
        public void resumeWith(Object result) {
          kCont.resumeWith(KotlinContinuation.toKotlin(result));
        }
      });
      // block signals suspension with its own marker, which is swapped for kotlinx's so the
      // channel flow waits. Any other result is checked for failure before it is returned.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
      }
      ResultChecks.throwOnFailure(result);
      return result;
    });
    Flow<Object> flow = FlowKt.flowOn(FlowKt.buffer(produced, capacity, mode.overflow), AppDispatchers.kotlinContext(context));
    return flow.collect(collector, continuation);
  }
}
