package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/** Launching suspend lambdas; the dispatching is kotlinx's. */
public final class CoroutineBuildersKt {
  private CoroutineBuildersKt() {}

  public static boolean areEqual(Object first, Object second) {
    return Intrinsics.areEqual(first, second);
  }

  /** launch in a scope made of context alone. */
  public static Job launch(CoroutineContext context, CoroutineContext extra, CoroutineStart start, Invokable2 block, int defaults) {
    return launch(() -> context, extra, start, block, defaults);
  }

  /**
   * Runs block(scope, completion) as a new coroutine, child of the scope's Job, on the scope's
   * AppDispatchers (kotlinx Dispatchers.Default without one). Bit 1 of defaults stands for no
   * context, bit 2 for the default start. The returned Job completes with block's result.
   */
  public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Invokable2 block, int defaults) {
    if ((defaults & 1) != 0) {
      context = EmptyContext.INSTANCE;
    }
    if ((defaults & 2) != 0) {
      start = CoroutineStart.DEFAULT;
    }
    CoroutineContext parentContext = scope.getCoroutineContext().plus(context);
    Job job = new Job((Job) parentContext.get(Job.KEY));
    CoroutineContext own = parentContext.plus(job);
    CoroutineScope childScope = () -> own;
    kotlin.coroutines.CoroutineContext runOn = AppDispatchers.kotlinContext(own).plus(job.deferred);
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(runOn), EmptyCoroutineContext.INSTANCE, start, (kScope, kCont) -> {
      Continuation completion = new Continuation() {
        @Override
        public CoroutineContext getContext() {
          return own;
        }

        @Override
        public void resumeWith(Object result) {
          job.complete(result);
          kCont.resumeWith(kotlin.Unit.INSTANCE);
        }
      };
      Object result;
      try {
        result = block.invoke(childScope, completion);
      } catch (Throwable t) {
        result = new ResultFailure(t);
      }
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
      }
      job.complete(result);
      return kotlin.Unit.INSTANCE;
    });
    return job;
  }
}
