package unnamed;

/** The insets known for each type; a new source knows none, so every type has zero insets. */
public class InsetsSource {
  public Inset getInsets(int typeMask) {
    return Inset.NONE;
  }
}
