package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Throwable helpers. */
public final class ThrowableUtils {
  private ThrowableUtils() {}

  /** The stack trace as printStackTrace writes it, causes and suppressed ones included. */
  public static String stackTraceToString(Throwable error) {
    StringWriter text = new StringWriter();
    PrintWriter writer = new PrintWriter(text);
    error.printStackTrace(writer);
    writer.flush();
    return text.toString();
  }
}
