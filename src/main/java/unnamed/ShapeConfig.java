package unnamed;

/** How a shape is drawn: its stroke size, or null for the default. */
public final class ShapeConfig {
  public final Dimension size;

  public ShapeConfig(Dimension size) {
    this.size = size;
  }
}
