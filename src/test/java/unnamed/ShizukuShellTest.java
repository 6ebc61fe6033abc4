/*
 * Runs shell commands through PolicyHolder against an in-process Shizuku server that is started
 * either with or without permission. Each run returns a ResultPair: first is the exit code and
 * second is the output text. The root check must agree with the uid of the running process.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShizukuShellTest {
  /**
   * The timeout turns a command whose output is never drained into a failure instead of a hang.
   */
  @Test(timeout = 30000)
  public void runsShellCommandsOverTheShizukuBinder() throws Exception {
    ShizukuServer.start(true);
    // The uid is read from /proc/self. isRoot must be true exactly when it is 0.
    int uid = (Integer) Files.getAttribute(Paths.get("/proc/self"), "unix:uid");
    assertEquals(uid == 0, PolicyHolder.isRoot());

    // When stdout has text, only stdout is returned and the stderr line is dropped.
    ResultPair out = PolicyHolder.runShellCommand("echo hello; echo ignored >&2");
    assertEquals(Integer.valueOf(0), out.first);
    assertEquals("hello\n", out.second);
    // stderr stands in when stdout is blank
    ResultPair err = PolicyHolder.runShellCommand("echo oops >&2; exit 3");
    assertEquals(Integer.valueOf(3), err.first);
    assertEquals("oops\n", err.second);
    // more output than a pipe holds is read while the command runs
    ResultPair big = PolicyHolder.runShellCommand("head -c 200000 /dev/zero | tr '\\0' a");
    assertEquals(Integer.valueOf(0), big.first);
    assertEquals(200000, ((String) big.second).length());
  }

  @Test
  public void refusedWithoutPermission() {
    ShizukuServer.start(false);
    assertFalse(PolicyHolder.isRoot());
    // Without permission the command is not run. The result has code 1 and output that names the
    // SecurityException, and that output doubles as the assertion message.
    ResultPair refused = PolicyHolder.runShellCommand("echo hi");
    assertEquals(Integer.valueOf(1), refused.first);
    assertTrue((String) refused.second, ((String) refused.second).contains("SecurityException"));
  }
}
