package unnamed;

/** Places content of size within space vertically, giving the top offset. */
public interface VerticalAlignment {
  int align(int size, int space);
}
