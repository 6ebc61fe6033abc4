package unnamed;

import android.graphics.drawable.Icon;

/**
 * Restarts AppHelper.paintIcon with the caller's flags and the force bit; site 0 is the pass that
 * found no drawable, 1 the one that drew it.
 */
public final class IconRestartCallback implements Invokable2 {
  public final AppHelper helper;
  public final Icon icon;
  public final int changed;
  public final int site;

  public IconRestartCallback(AppHelper helper, Icon icon, int changed, int site) {
    this.helper = helper;
    this.icon = icon;
    this.changed = changed;
    this.site = site;
  }

  @Override
  public Object invoke(Object composer, Object force) {
    helper.paintIcon(icon, (UiComposer) composer, FlagUtils.adjustFlags(changed | 1));
    return Unit.INSTANCE;
  }
}
