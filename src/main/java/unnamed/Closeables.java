package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Closing that keeps the first failure. */
public final class Closeables {
  /**
   * Closes c after a block ended with cause (null when it ended normally). A failure to close is
   * thrown when there is no cause, else added to the cause as suppressed, so the cause stays the
   * one the caller rethrows.
   */
  public static void closeFinally(Closeable c, Throwable cause) throws IOException {
    closeFinally((AutoCloseable) c, cause);
  }

  /** closeFinally for an AutoCloseable: a failure to close is thrown as it is, checked or not. */
  public static void closeFinally(AutoCloseable c, Throwable cause) {
    if (c == null) {
      return;
    }
    try {
      c.close();
    } catch (Throwable closeError) {
      if (cause == null) {
        Closeables.<RuntimeException>rethrow(closeError);
      }
      cause.addSuppressed(closeError);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void rethrow(Throwable error) throws T {
    throw (T) error;
  }
}
