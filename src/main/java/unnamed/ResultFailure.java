package unnamed;

/** A failed result: stands in a result slot in place of the value and holds what was thrown. */
public class ResultFailure implements java.io.Serializable {
  public final Throwable exception;

  public ResultFailure(Throwable exception) {
    this.exception = exception;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ResultFailure && Intrinsics.areEqual(exception, ((ResultFailure) other).exception);
  }

  @Override
  public int hashCode() {
    return exception.hashCode();
  }

  @Override
  public String toString() {
    return "Failure(" + exception + ')';
  }
}
