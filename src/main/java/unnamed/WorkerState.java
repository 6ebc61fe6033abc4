package unnamed;

/** The states of a unit of work. */
public enum WorkerState {
  ENQUEUED,
  RUNNING,
  SUCCEEDED,
  FAILED,
  BLOCKED,
  CANCELLED
}
