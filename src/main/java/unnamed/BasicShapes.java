/*
 * Holds a single shared rectangle ShapeSpec whose only override is toString.
 */
package unnamed;

/** Shapes without corners. */
public final class BasicShapes {
  public static final ShapeSpec RECTANGLE = new ShapeSpec() {
    @Override
    public String toString() {
      return "RectangleShape";
    }
  };

  private BasicShapes() {}
}
