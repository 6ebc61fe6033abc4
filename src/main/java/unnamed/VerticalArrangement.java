package unnamed;

/** Places children of the given sizes down a column of totalSize, writing their top positions. */
public interface VerticalArrangement {
  void arrangeVertically(int totalSize, Density density, int[] sizes, int[] outPositions);
}
