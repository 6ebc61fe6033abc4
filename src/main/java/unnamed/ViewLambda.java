/*
 * A Computable that, when computed, removes its listener from its view and returns Unit.INSTANCE,
 * the value meaning no result.
 */
package unnamed;

import android.view.View;

/** kind 9: removes listener from view. */
public final class ViewLambda implements Computable {
  public final View view;
  public final int kind;
  public final View.OnAttachStateChangeListener listener;

  public ViewLambda(View view, int kind, View.OnAttachStateChangeListener listener) {
    this.view = view;
    this.kind = kind;
    this.listener = listener;
  }

  @Override
  public Object compute() {
    view.removeOnAttachStateChangeListener(listener);
    return Unit.INSTANCE;
  }
}
