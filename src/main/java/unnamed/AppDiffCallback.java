package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Tells the home list's diff which apps are the same (same package) and which look the same: the
 * flags of an app now against those its row was last bound with.
 */
public final class AppDiffCallback {
  public final List apps;
  public final Map appFlags;

  public AppDiffCallback(List apps, Map appFlags) {
    this.apps = apps;
    this.appFlags = appFlags;
  }

  public boolean areItemsTheSame(Object oldItem, Object newItem) {
    return ((AppInfo) oldItem).packageName.equals(((AppInfo) newItem).packageName);
  }

  /** The same bits as HomeAppAdapter binds: 1 << state ordinal, 8 in apps, 16 locked. */
  public boolean areContentsTheSame(Object oldItem, Object newItem) {
    AppInfo app = (AppInfo) newItem;
    int flag = 1 << app.getState().ordinal() | (apps.contains(app) ? 8 : 0) | (app.locked ? 16 : 0);
    return Integer.valueOf(flag).equals(appFlags.get(app.packageName));
  }
}
