package unnamed;

/** ResultFailure under its short name. */
public final class xx1 extends ResultFailure {
  public xx1(Throwable exception) {
    super(exception);
  }
}
