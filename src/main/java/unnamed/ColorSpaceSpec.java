package unnamed;

/** A colour space as the UI describes it, before it becomes a platform ColorSpace. */
public class ColorSpaceSpec {
  public final String name;

  public ColorSpaceSpec(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
