package unnamed;

/** Measure policies of rows. */
public final class RowPolicies {
  private RowPolicies() {}

  /** Equal arguments give equal policies, so the node keeps its policy across recompositions. */
  public static RowPolicy rowMeasurePolicy(HorizontalArranger arrangement, VerticalAlignment alignment, UiComposer composer, int changed) {
    return new RowPolicy(arrangement, alignment);
  }
}
