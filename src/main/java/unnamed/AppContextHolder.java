package unnamed;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

/** The running application, for code that has no context at hand. */
public final class AppContextHolder {
  private AppContextHolder() {}

  public static Application getApp() {
    return ActivityThread.currentApplication();
  }

  public static Context getContext() {
    return getApp();
  }
}
