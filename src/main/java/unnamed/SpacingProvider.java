package unnamed;

/** The space an arrangement leaves between children. */
public interface SpacingProvider {
  float getSpacing();
}
