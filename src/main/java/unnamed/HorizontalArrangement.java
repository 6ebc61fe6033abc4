package unnamed;

/** Places children of the given sizes along a row of totalSize, writing their start positions. */
public interface HorizontalArrangement {
  void arrangeHorizontally(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);
}
