package unnamed;

/** ResultFailure under another name. */
public class FailureResult extends ResultFailure {
  public FailureResult(Throwable exception) {
    super(exception);
  }
}
