/*
 * ThreadFactory that creates a new WorkerThread for each Runnable.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {
  @Override
  public final Thread newThread(Runnable r) {
    return new WorkerThread(r);
  }
}
