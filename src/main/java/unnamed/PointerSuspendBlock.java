package unnamed;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The suspend blocks of PointerSuspendHandler, run with the coroutine scope as receiver. Variant 0
 * waits for the first pointer down (consumed or not) and keeps it in ref.down; variant 1 waits until
 * no pointer is down and clears ref.down. Both first put their scope in ref.scope. Variant 2 is
 * variant 0's wait inside the pointer event scope.
 */
final class PointerSuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
  private final PointerInputScope pointerScope;
  private final ScopeRef ref;
  private final int variant;
  private Object receiver;
  private int label;

  PointerSuspendBlock(PointerInputScope pointerScope, ScopeRef ref, Continuation completion, int variant) {
    super(2, completion);
    this.pointerScope = pointerScope;
    this.ref = ref;
    this.variant = variant;
  }

  @Override
  public Continuation create(Object value, Continuation completion) {
    PointerSuspendBlock block = new PointerSuspendBlock(pointerScope, ref, completion, variant);
    block.receiver = value;
    return block;
  }

  @Override
  public Object invoke(Object receiver, Object completion) {
    return ((PointerSuspendBlock) create(receiver, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  protected Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    if (label == 0) {
      label = 1;
      switch (variant) {
        case 0:
          ref.scope = (CoroutineScope) receiver;
          result = pointerScope.awaitPointerEventScope(new PointerSuspendBlock(pointerScope, ref, null, 2), this);
          break;
        case 1:
          ref.scope = (CoroutineScope) receiver;
          result = ForEachGestureKt.awaitAllPointersUp(pointerScope, this);
          break;
        default:
          result = TapGestureDetectorKt.awaitFirstDown((AwaitPointerEventScope) receiver, false, PointerEventPass.Main, this);
      }
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
        return result;
      }
    }
    switch (variant) {
      case 0:
        ref.down = result;
        return kotlin.Unit.INSTANCE;
      case 1:
        ref.down = null;
        return kotlin.Unit.INSTANCE;
      default:
        return result;
    }
  }
}
