package unnamed;

import android.content.Context;

import com.aistra.hail.HailApp;

/** The running application, for code that has no context at hand. */
public final class AppContextHolder {
  private AppContextHolder() {}

  public static HailApp getApp() {
    return HailApp.instance;
  }

  public static Context getContext() {
    return getApp();
  }
}
