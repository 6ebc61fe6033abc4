/*
 * One-shot layout listener that waits until the container has a parent, then unregisters itself
 * and attaches the presenter with the stored callback.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class ContainerLayoutListener implements View.OnLayoutChangeListener {
   public final ViewPresenter presenter;
   public final FrameLayout container;
   public final LayoutCallback callback;

   public ContainerLayoutListener(ViewPresenter presenter, FrameLayout container, LayoutCallback callback) {
      this.presenter = presenter;
      this.container = container;
      this.callback = callback;
   }

   @Override
   public final void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      View view = this.container;
      // Layouts before the container is parented are ignored; removing the listener first keeps
      // attach from running again on later layouts.
      if (view.getParent() != null) {
         view.removeOnLayoutChangeListener(this);
         this.presenter.attach(this.callback);
      }
   }
}
