package unnamed;

import android.util.Log;

import java.util.Comparator;

public final class ExceptionFormatter {
  private ExceptionFormatter() {}

  /** Orders diagonals by their start in the old list. */
  public static final Comparator<DiffDiagonal> DIAGONAL_ORDER = (a, b) -> a.x - b.x;

  /** The throwable with its stack trace, as logs show it. */
  public static String format(Throwable error) {
    return Log.getStackTraceString(error);
  }
}
