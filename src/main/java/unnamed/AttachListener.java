package unnamed;

import android.view.View;

/**
 * kind 1: once view is attached, installs its composition for the view tree's lifecycle, keeps the
 * undoing handle in disposer, and stops listening.
 */
public final class AttachListener implements View.OnAttachStateChangeListener {
  public final ComposeViewHost view;
  public final ResultHolder disposer;
  public final int kind;

  public AttachListener(ComposeViewHost view, ResultHolder disposer, int kind) {
    this.view = view;
    this.disposer = disposer;
    this.kind = kind;
  }

  @Override
  public void onViewAttachedToWindow(View v) {
    LifecycleProvider owner = CoroutineScopes.findLifecycleOwner(view);
    if (owner == null) {
      ErrorHelpers.illegalState("View tree for " + view + " has no ViewTreeLifecycleOwner");
    }
    disposer.element = CompositionInstaller.installForLifecycle(view, owner.getLifecycle());
    view.removeOnAttachStateChangeListener(this);
  }

  @Override
  public void onViewDetachedFromWindow(View v) {}
}
