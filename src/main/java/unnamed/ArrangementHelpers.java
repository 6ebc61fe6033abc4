package unnamed;

/** Packing of children along one axis. */
public final class ArrangementHelpers {
  private ArrangementHelpers() {}

  /**
   * Packs the children from position 0, each after the one before. With reverse the last child
   * comes first: sizes [20, 30] give [0, 20], reversed [30, 0]. totalSize plays no part.
   */
  public static void placeFromStart(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
    int position = 0;
    for (int i = 0; i < sizes.length; i++) {
      int index = reverse ? sizes.length - 1 - i : i;
      outPositions[index] = position;
      position += sizes[index];
    }
  }
}
