package unnamed;

/** Duration's companion under a short name (e). */
public final class ic0 {
  public static final kotlin.time.Duration.Companion e = kotlin.time.Duration.Companion;

  private ic0() {}
}
