package unnamed;

import android.util.Log;

/** Warnings of the UI layer. */
public final class Logger {
  private Logger() {}

  public static void warn(String message) {
    Log.w("UiLayer", message);
  }
}
