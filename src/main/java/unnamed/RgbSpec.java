package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A custom RGB colour space: primaries as xy pairs (r, g, b), a white point, and either
 * parametric transfer values or the oetf and eotf functions over the range min to max.
 */
public class RgbSpec extends ColorSpaceSpec {
  public final float[] primaries;
  public final WhitePoint whitePoint;
  public final TransferParams transferParameters;
  public final Function1<Double, Double> oetf;
  public final Function1<Double, Double> eotf;
  public final float min;
  public final float max;

  public RgbSpec(String name, float[] primaries, WhitePoint whitePoint, TransferParams transferParameters,
      Function1<Double, Double> oetf, Function1<Double, Double> eotf, float min, float max) {
    super(name);
    this.primaries = primaries;
    this.whitePoint = whitePoint;
    this.transferParameters = transferParameters;
    this.oetf = oetf;
    this.eotf = eotf;
    this.min = min;
    this.max = max;
  }
}
