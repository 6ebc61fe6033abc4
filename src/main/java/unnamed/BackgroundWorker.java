package unnamed;

/**
 * A unit of background work, built by class name with a (Context, WorkerParameters) constructor.
 * used marks an instance that has already been run; a factory must not hand it out again.
 */
public abstract class BackgroundWorker {
  public boolean used;
}
