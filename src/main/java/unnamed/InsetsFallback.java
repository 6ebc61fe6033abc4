package unnamed;

/** Insets to fall back on for the slots that were never set; copies another one's source. */
public final class InsetsFallback {
  public final InsetsSource source;

  public InsetsFallback(InsetsFallback other) {
    this.source = other == null ? new InsetsSource() : other.source;
  }
}
