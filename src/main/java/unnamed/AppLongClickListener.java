package unnamed;

import android.view.View;

/** Hands a long click on an app's item to the adapter's longClickCallback. */
public final class AppLongClickListener implements View.OnLongClickListener {
  public final HomeAppAdapter adapter;
  public final AppInfo app;

  public AppLongClickListener(HomeAppAdapter adapter, AppInfo app) {
    this.adapter = adapter;
    this.app = app;
  }

  @Override
  public boolean onLongClick(View view) {
    return adapter.longClickCallback.invoke(view, app);
  }
}
