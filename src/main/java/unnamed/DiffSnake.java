package unnamed;

/**
 * Where the forward and backward searches met: from (startX, startY) to (endX, endY), one edit step
 * and a run of matching items; reverse when the backward search found it.
 */
public final class DiffSnake {
  public int startX;
  public int startY;
  public int endX;
  public int endY;
  public boolean reverse;

  /** Length of the run of matching items. */
  public int diagonalSize() {
    return Math.min(endX - startX, endY - startY);
  }
}
