/*
 * One shared logger, reached through get(), that hands each error's tag, message and throwable to
 * Android's Log.e.
 */
package unnamed;

import android.util.Log;

/** The work layer's logger. */
public final class WorkLogger {
  private static final WorkLogger INSTANCE = new WorkLogger();

  private WorkLogger() {}

  public static WorkLogger get() {
    return INSTANCE;
  }

  public void error(String tag, String message, Throwable throwable) {
    Log.e(tag, message, throwable);
  }
}
