package unnamed;

/** A completion node of a Job. */
public abstract class CoroutineBase {
  /** Called with the cause (null after normal completion). */
  public abstract void onCancelled(Throwable cause);

  /** True to be called as soon as the job starts cancelling, false when it is complete. */
  public abstract boolean shouldRun();
}
