package unnamed;

/** Shared arrangements. */
public final class Arrangements {
  /** Packs children from the start: from the left in LTR, from the right in RTL. */
  public static final HorizontalArranger START = (density, totalSize, sizes, layoutDirection, outPositions) ->
      ArrangementHelpers.placeFromStart(totalSize, sizes, outPositions, layoutDirection == LayoutDirection.Rtl);

  private Arrangements() {}
}
