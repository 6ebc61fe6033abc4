package unnamed;

/** Shell run helpers; closeFinally is Closeables' under the name the shell code uses. */
public final class ShellCommands {
  private ShellCommands() {}

  public static void closeFinally(AutoCloseable c, Throwable cause) {
    Closeables.closeFinally(c, cause);
  }
}
