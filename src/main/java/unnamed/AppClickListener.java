package unnamed;

import android.view.View;

/** Hands a click on an app's item to the adapter's clickCallback (kind 1, the only kind created). */
public final class AppClickListener implements View.OnClickListener {
  public final HomeAppAdapter adapter;
  public final int kind;
  public final AppInfo app;

  public AppClickListener(HomeAppAdapter adapter, int kind, AppInfo app) {
    this.adapter = adapter;
    this.kind = kind;
    this.app = app;
  }

  @Override
  public void onClick(View view) {
    adapter.clickCallback.invoke(view, app);
  }
}
