package unnamed;

/** size items matching from old position x and new position y on. */
public final class DiffDiagonal {
  public final int x;
  public final int y;
  public final int size;

  public DiffDiagonal(int x, int y, int size) {
    this.x = x;
    this.y = y;
    this.size = size;
  }
}
