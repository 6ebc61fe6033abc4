package unnamed;

/** A function of one value. */
public interface Curve {
  double apply(double x);
}
