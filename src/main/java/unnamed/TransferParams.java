package unnamed;

/** The ICC parametric transfer curve: Y = (aX + b)^gamma + e for X >= d, else cX + f. */
public class TransferParams {
  public final double a;
  public final double b;
  public final double c;
  public final double d;
  public final double e;
  public final double f;
  public final double gamma;

  public TransferParams(double a, double b, double c, double d, double e, double f, double gamma) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.gamma = gamma;
  }
}
