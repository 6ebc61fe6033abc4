/*
 * Wraps a Number size, which value() returns unchanged as an Object.
 */
package unnamed;

/** A size value. */
public final class Dimension {
  private final Number size;

  public Dimension(Number size) {
    this.size = size;
  }

  public Object value() {
    return size;
  }
}
