package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Commands run in a root shell (su), and closing with a kept cause. */
public final class ShellCommands {
  private ShellCommands() {}

  /**
   * Runs command in su and returns its exit code and output (stdout and stderr, trimmed). When su
   * can't be started the exit code is -1 and the output says why.
   */
  public static ResultPair exec(String command) {
    try {
      Process process = new ProcessBuilder("su").redirectErrorStream(true).start();
      try (OutputStream in = process.getOutputStream()) {
        in.write((command + "\nexit\n").getBytes(StandardCharsets.UTF_8));
      }
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try (InputStream stream = process.getInputStream()) {
        stream.transferTo(out);
      }
      return new ResultPair(process.waitFor(), out.toString(StandardCharsets.UTF_8).trim());
    } catch (IOException e) {
      return new ResultPair(-1, String.valueOf(e.getMessage()));
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return new ResultPair(-1, "interrupted");
    }
  }

  /** Closeables.closeFinally under the name the shell code uses. */
  public static void closeFinally(AutoCloseable c, Throwable cause) {
    Closeables.closeFinally(c, cause);
  }
}
