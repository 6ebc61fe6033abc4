package unnamed;

/**
 * Minimum and maximum width and height in dp; NaN leaves a bound unspecified. In the five-argument
 * form, bit n of defaults marks argument n as not given, so it becomes NaN: (0, 48, 0, NaN, 5) is
 * a minimum height of 48 alone.
 */
public record SizeConstraintElement(float minWidth, float minHeight, float maxWidth, float maxHeight) implements Modifier {
  public SizeConstraintElement(float minWidth, float minHeight, float maxWidth, float maxHeight, int defaults) {
    this((defaults & 1) != 0 ? Float.NaN : minWidth, (defaults & 2) != 0 ? Float.NaN : minHeight,
        (defaults & 4) != 0 ? Float.NaN : maxWidth, (defaults & 8) != 0 ? Float.NaN : maxHeight);
  }
}
