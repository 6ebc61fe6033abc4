package unnamed;

/** A job that its children report their cancellation to. */
public interface ParentJob {
  /** Returns true when the cause is handled here. */
  boolean childCancelled(Throwable cause);
}
