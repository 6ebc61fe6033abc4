/*
 * Stand-in for a host: a process the Shizuku server (ShizukuServer) started for the app. It wraps a
 * real process of this machine; its streams reach the app through named pipes (mkfifo), which a
 * thread joins to the process's own streams.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ShizukuServerProcess extends Binder implements IInterface {
  public static final int TRANSACTION_waitFor = 4;
  public static final int TRANSACTION_destroy = 6;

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

  public ParcelFileDescriptor getOutputStream() {
    ParcelFileDescriptor[] pipe = pipe();
    pump(new ParcelFileDescriptor.AutoCloseInputStream(pipe[0]), process.getOutputStream());
    return pipe[1];
  }

  public ParcelFileDescriptor getInputStream() {
    ParcelFileDescriptor[] pipe = pipe();
    pump(process.getInputStream(), new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]));
    return pipe[0];
  }

  public ParcelFileDescriptor getErrorStream() {
    ParcelFileDescriptor[] pipe = pipe();
    pump(process.getErrorStream(), new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]));
    return pipe[0];
  }

  public int waitFor() {
    try {
      return process.waitFor();
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  public void destroy() {
    process.destroy();
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  // Decodes the app's transactions and replies with the results.
  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code < RemoteProcessStub.TRANSACTION_getOutputStream || code > TRANSACTION_destroy || code == 5) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(RemoteProcessStub.DESCRIPTOR);
    try {
      ParcelFileDescriptor stream = null;
      switch (code) {
        case RemoteProcessStub.TRANSACTION_getOutputStream:
          stream = getOutputStream();
          break;
        case RemoteProcessStub.TRANSACTION_getInputStream:
          stream = getInputStream();
          break;
        case RemoteProcessStub.TRANSACTION_getErrorStream:
          stream = getErrorStream();
          break;
        case TRANSACTION_waitFor:
          int exitCode = waitFor();
          reply.writeNoException();
          reply.writeInt(exitCode);
          return true;
        default:
          destroy();
          reply.writeNoException();
          return true;
      }
      reply.writeNoException();
      if (stream == null) {
        reply.writeInt(0);
      } else {
        reply.writeInt(1);
        // as a return value the descriptor is handed over and closed on this side
        stream.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
      }
      return true;
    } catch (RuntimeException e) {
      reply.writeException(e);
      return true;
    }
  }
}
