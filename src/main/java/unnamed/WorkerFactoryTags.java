/*
 * Holds the worker factory's log tag, made by Logging.tagWithPrefix.
 */
package unnamed;

public abstract class WorkerFactoryTags {
  public static final String TAG = Logging.tagWithPrefix("WorkerFactory");
}
