package unnamed;

/** The no-value result under another name: INSTANCE is Unit.INSTANCE. */
public final class CoroutineResult {
  public static final Unit INSTANCE = Unit.INSTANCE;

  private CoroutineResult() {}
}
