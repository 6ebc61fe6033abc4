package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/** Runs a suspend block in a new coroutine scope that ends when all its children have. */
public final class ScopeRunner {
  private ScopeRunner() {}

  public static Object runInScope(Function2 block, Continuation continuation) {
    return CoroutineScopeKt.coroutineScope(block, continuation);
  }
}
