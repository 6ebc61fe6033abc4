/*
 * Binds each AppInfo in the differ's current list to an inflated item_home row. Each row gets
 * click and long-click listeners, an icon loaded on the IO dispatcher, a label with state prefixes
 * and a text color. A per-package bit flag is stored in appFlags. The same map instance is given
 * to AppDiffCallback, together with the apps list, so the adapter and the diff callback share
 * both. The apps list is only checked for membership here; rows always come from
 * differ.currentList.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.UserHandle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aistra.hail.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HomeAppAdapter extends BaseListAdapter {
  public Job iconJob;
  public AppCallback clickCallback;
  public AppCallback longClickCallback;
  public final java.util.List apps;
  public final Map appFlags;

  public HomeAppAdapter(ArrayList arrayList) {
    // The map is created before the super call so that one instance reaches both AppDiffCallback
    // and the appFlags field.
    final Map map = new LinkedHashMap<>();
    // getClass() throws NullPointerException on a null list before anything else is built.
    arrayList.getClass();

    super(new AppDiffCallback(arrayList, map));
    apps = arrayList;
    appFlags = map;
  }

  @Override
  public final void onBindViewHolder(
      ViewHolder viewHolder,
      int i) {
    final HomeViewHolder holder = (HomeViewHolder) viewHolder;
    final AppInfo app = (AppInfo) differ.currentList.get(i);

    final String packageName = app.packageName;
    // Flag bits: 1 shifted by the state ordinal, then 8 if the app is in apps and 16 if it is
    // locked. For example, ordinal 1, locked and not in apps gives 2 | 16 = 18.
    final int ordinal = app.getState().ordinal();
    final int flag =
        1 << ordinal
            | (apps.contains(app) ? 8 : 0)
            | (app.locked ? 16 : 0);
    // put replaces any earlier flag for the same package, so the latest bind wins.
    appFlags.put(packageName, flag);

    final View itemView = holder.itemView;
    itemView.setOnClickListener(
        new AppClickListener(this, 1, app));
    itemView.setOnLongClickListener(
        new AppLongClickListener(this, app));
    final ImageView icon = itemView.findViewById(R.id.app_icon);
    final ApplicationInfo applicationInfo = app.getApplicationInfo();

    if (applicationInfo != null) {

      Context context = icon.getContext();
      context.getClass();

      // The hash code of the calling process's user handle is passed to the icon loader.
      UserHandle userHandle = Process.myUserHandle();
      int hashCode = userHandle.hashCode();

      List list = Prefs.list;

      // The frozen look goes to the icon only in freeze mode, matching the label being disabled
      // further down.
      boolean isFrozen = Prefs.isFreezeMode() && app.getState() == AppState.FROZEN;

      // The Job returned by launch is kept in iconJob, which each bind overwrites.
      iconJob = CoroutineBuildersKt.launch(
              AppDispatchers.IO,
              null,
              null,
              new IconLoader(
                      icon,
                      applicationInfo,
                      hashCode,
                      isFrozen,
                      context,
                      null
              ),
              3
      );

    } else {
      PackageManager packageManager =
              icon.getContext().getPackageManager();

      icon.setImageDrawable(
              packageManager.getDefaultActivityIcon()
      );

      // Clearing the filter removes any tint left on this recycled view by an earlier bind.
      icon.setColorFilter(null);
    }
    final TextView name = itemView.findViewById(R.id.app_name);
    final StringBuilder stringBuilder =
        new StringBuilder();

    List list = Prefs.list;
    // Outside freeze mode a frozen app is shown by the snowflake prefix; in freeze mode it is
    // shown by disabling the label.
    if (!Prefs.isFreezeMode() && app.getState() == AppState.FROZEN) {
      stringBuilder.append("❄️");
    }
    if (app.locked) {
      stringBuilder.append("🔒");
    }
    stringBuilder.append(app.getLabel());
    name.setText(stringBuilder.toString());

    final boolean disabled =
        Prefs.isFreezeMode()
            && app.getState() == AppState.FROZEN;
    name.setEnabled(!disabled);
    // Color priority: membership in apps first, then NOT_FOUND, else the text appearance is reset
    // to BodyMedium.
    if (apps.contains(app)) {
      name.setTextColor(
          ThemeUtils.resolveColor(
              name, R.attr.colorPrimary));
    } else if (app.getState()
        == AppState.NOT_FOUND) {
      name.setTextColor(
          ThemeUtils.resolveColor(
              name, R.attr.colorError));
    } else {
      name.setTextAppearance(
          R.style.TextAppearance_Material3_BodyMedium);
    }
    final float value =
        Prefs.preferences
            .getFloat("home_font_size_f", 14.0f);
    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the stored size, 14 by default, is in scaled
    // pixels.
    name.setTextSize(2, value);
  }

  @Override
  public final ViewHolder onCreateViewHolder(
      ViewGroup viewGroup) {
    final LayoutInflater from =
        LayoutInflater.from(
            viewGroup.getContext());
    // attachToRoot is false: the parent supplies layout params, and the list attaches the row
    // itself.
    final View inflate =
        from.inflate(
            R.layout.item_home,
            viewGroup,
            false);
    return new HomeViewHolder(
        java.util.Objects.requireNonNull(inflate));
  }
}
