package unnamed;

/** A thread of its own for one worker runnable. */
public final class WorkerThread extends Thread {
  public WorkerThread(Runnable runnable) {
    super(runnable);
  }
}
