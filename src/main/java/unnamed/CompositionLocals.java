package unnamed;

/** The composition locals of the platform. */
public final class CompositionLocals {
  private CompositionLocals() {}

  /** The Context the composition runs in; it has no default and must be provided. */
  public static final ProvidableLocal LOCAL_CONTEXT = new ProvidableLocal(() -> {
    throw new IllegalStateException("CompositionLocal LocalContext not present");
  });
}
