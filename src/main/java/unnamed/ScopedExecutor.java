/*
 * Closeable executor that runs a task with a continuation, flagged as important or not.
 */
package unnamed;

public interface ScopedExecutor extends AutoCloseable {
  Object  execute(boolean important, Invokable2 task, Continuation callback);
}
