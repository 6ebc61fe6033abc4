package unnamed;

import java.util.Comparator;

public final class ExceptionFormatter {
  private ExceptionFormatter() {}

  /** Orders diagonals by their start in the old list. */
  public static final Comparator<DiffDiagonal> DIAGONAL_ORDER = (a, b) -> a.x - b.x;
}
