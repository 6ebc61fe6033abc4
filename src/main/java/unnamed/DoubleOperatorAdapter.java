package unnamed;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

/** A transfer function handed to the platform; kind 0 carries an oetf, 1 an eotf. */
public class DoubleOperatorAdapter implements DoubleUnaryOperator {
  public final Function1<Double, Double> function;
  public final int kind;

  public DoubleOperatorAdapter(Function1<Double, Double> function, int kind) {
    this.function = function;
    this.kind = kind;
  }

  @Override
  public double applyAsDouble(double x) {
    return function.invoke(x);
  }
}
