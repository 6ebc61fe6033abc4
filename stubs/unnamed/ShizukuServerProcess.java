/*
 * Stand-in for a host: a process the Shizuku server (ShizukuServer) started for the app. It wraps a
 * real process of this machine; its streams reach the app through named pipes (mkfifo), which a
 * thread joins to the process's own streams.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ShizukuServerProcess extends RemoteProcessStub {
  private final Process process;

  public ShizukuServerProcess(Process process) {
    this.process = process;
  }

  // [read end, write end]. The write end opens read-write first, so neither open waits for the
  // other side; the reader sees the end once the write end is closed.
  private static ParcelFileDescriptor[] pipe() {
    try {
      File fifo = File.createTempFile("shizuku", ".fifo");
      fifo.delete();
      if (new ProcessBuilder("mkfifo", fifo.getPath()).start().waitFor() != 0) {
        throw new IOException("mkfifo failed");
      }
      ParcelFileDescriptor write = ParcelFileDescriptor.open(fifo, ParcelFileDescriptor.MODE_READ_WRITE);
      ParcelFileDescriptor read = ParcelFileDescriptor.open(fifo, ParcelFileDescriptor.MODE_READ_ONLY);
      fifo.delete();
      return new ParcelFileDescriptor[] {read, write};
    } catch (IOException | InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void pump(InputStream from, OutputStream to) {
    Thread thread = new Thread(() -> {
      try (InputStream in = from; OutputStream out = to) {
        in.transferTo(out);
      } catch (IOException ignored) {
        // the other side went away
      }
    });
    thread.setDaemon(true);
    thread.start();
  }

  @Override
  public ParcelFileDescriptor getOutputStream() {
    ParcelFileDescriptor[] pipe = pipe();
    pump(new ParcelFileDescriptor.AutoCloseInputStream(pipe[0]), process.getOutputStream());
    return pipe[1];
  }

  @Override
  public ParcelFileDescriptor getInputStream() {
    ParcelFileDescriptor[] pipe = pipe();
    pump(process.getInputStream(), new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]));
    return pipe[0];
  }

  @Override
  public ParcelFileDescriptor getErrorStream() {
    ParcelFileDescriptor[] pipe = pipe();
    pump(process.getErrorStream(), new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]));
    return pipe[0];
  }

  @Override
  public int waitFor() {
    try {
      return process.waitFor();
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void destroy() {
    process.destroy();
  }
}
