/*
 * Holds the arguments needed to call helper.paintDrawable again when the composer restarts this
 * group.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** Restarts AppHelper.paintDrawable (kind 12) with the caller's flags and the force bit. */
public final class RestartCallback implements Invokable2 {
  public final int changed;
  public final int kind;
  public final AppHelper helper;
  public final Drawable drawable;

  public RestartCallback(int changed, int kind, AppHelper helper, Drawable drawable) {
    this.changed = changed;
    this.kind = kind;
    this.helper = helper;
    this.drawable = drawable;
  }

  @Override
  public Object invoke(Object composer, Object force) {
    // Sets bit 0 of changed before adjustFlags, whatever force holds; for example, changed 6
    // becomes 7.
    helper.paintDrawable(drawable, (UiComposer) composer, FlagUtils.adjustFlags(changed | 1));
    return Unit.INSTANCE;
  }
}
