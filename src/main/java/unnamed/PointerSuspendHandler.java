/*
 * Pointer input handler that runs a PointerSuspendBlock through ScopeRunner.runInScope with the
 * shared scope and the pointer input scope. The block's variant comes from index. The result is
 * either the suspension marker, passed through unchanged, or Unit once the block completes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerSuspendHandler implements PointerInputEventHandler {
  public final ScopeRef scope;
  public final int index;

  public PointerSuspendHandler(ScopeRef scope, int i) {
    index = i;
    this.scope = scope;
  }

  @Override
  public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
    // Index 0 builds variant 0; any other index builds variant 1.
    switch (index) {
      case 0:
        Object result =
            ScopeRunner.runInScope(
                new PointerSuspendBlock(pointerInputScope, scope, null, 0), continuation);
        // Returning COROUTINE_SUSPENDED lets the calling coroutine be resumed later instead of
        // treating the call as finished.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;

      default:
        Object defaultResult =
            ScopeRunner.runInScope(
                new PointerSuspendBlock(pointerInputScope, scope, null, 1), continuation);
        return defaultResult == CoroutineSingletons.COROUTINE_SUSPENDED ? defaultResult : Unit.INSTANCE;
        }
    }
}
