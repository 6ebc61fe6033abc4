/*
 * Power-law curve that clamps negative input to 0. Mode 0 raises x to 1/exponent and any other
 * mode raises it to exponent. For example, with exponent 2.2, the value 0.5 becomes about 0.73 in
 * mode 0 and about 0.22 otherwise.
 */
package unnamed;

public final class PowerCurve implements Curve {
  public final int mode;

  public final double exponent;

  public PowerCurve(double exponent, int mode) {
    this.mode = mode;
    this.exponent = exponent;
  }

  @Override
  public final double apply(double x) {
    switch (this.mode) {
      case 0:
        if (x < 0.0D) {
          x = 0.0D;
        }

        return Math.pow(x, 1.0D / this.exponent);
      default:
        if (x < 0.0D) {
          x = 0.0D;
        }

        return Math.pow(x, this.exponent);
    }
  }
}
