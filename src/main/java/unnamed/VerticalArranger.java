package unnamed;

/** Places children of the given sizes down a column of totalSize, writing their top positions. */
public interface VerticalArranger {
  void arrangeVertically(int totalSize, LayoutDensity density, int[] sizes, int[] outPositions);
}
