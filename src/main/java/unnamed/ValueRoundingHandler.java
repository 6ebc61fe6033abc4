/*
 * Either draws a shape or advances a one-value animation, chosen by the mode each constructor
 * sets. Mode 0 draws geometry with the given Painter at a size taken from the ShapeConfig, or from
 * threshold if that has none. Mode 1 receives a frame time as a Long. It moves AnimationState
 * toward ZERO by the elapsed time divided by threshold, updates velocity and start time, and
 * passes the change in value to the listener.
 */
package unnamed;

public final class ValueRoundingHandler implements ToggleListener {
  public final Object config;
  public final Object target;
  public final float threshold;
  public final int mode;

  public ValueRoundingHandler(Geometry geometry, ShapeConfig shapeConfig, float threshold) {
    mode = 0;
    target = geometry;
    config = shapeConfig;
    this.threshold = threshold;
  }

  public ValueRoundingHandler(AnimationState animState, float roundingThreshold, ToggleListener valueCallback) {
    mode = 1;
    target = animState;
    threshold = roundingThreshold;
    config = valueCallback;
  }

  @Override
  public final Object invoke(Object painter) {
    Unit unit = Unit.INSTANCE;
    Object object = config;
    float f = threshold;
    Object targetObject = target;
    switch (mode) {
      case 0:
        Geometry geometry = (Geometry) targetObject;
        ShapeConfig shapeConfig = (ShapeConfig) object;
        Painter currentPainter = (Painter) painter;
        Dimension dimension = shapeConfig.size;
        // With no configured size, threshold is truncated; for example, 12.7 becomes 12.
        Painter.draw(currentPainter, geometry, dimension != null ? (int) ((Number) dimension.value()).floatValue() : ((int) f), 0);
        return unit;

      default:
        AnimationState animationState = (AnimationState) targetObject;
        ToggleListener toggleListener = (ToggleListener) object;
        long longValue = ((Long) painter).longValue();
        // Long.MIN_VALUE marks the first frame; taking this frame as the start makes the first
        // elapsed time 0.
        if (animationState.startTime == Long.MIN_VALUE) {
          animationState.startTime = longValue;
        }

        float currentValue = animationState.value;
        Vector1D initialValue = new Vector1D(currentValue);
        Vector1D targetValue = AnimationState.ZERO;
        long round;
        // A threshold of 0 uses the spec's full duration, so the value jumps straight to the
        // target.
        if (f == 0.0f) {
          round = animationState.spec.durationNanos(new Vector1D(currentValue), targetValue, animationState.velocity);
        } else {
          // Elapsed nanos are scaled by threshold; for example, 16,000,000 elapsed and threshold 2
          // give 8,000,000. On NaN the call warns and returns null, leaving the state untouched.
          double d = (longValue - animationState.startTime) / f;
          if (Double.isNaN(d)) {
            Logger.warn("Cannot round NaN value.");
            return null;
          }
          round = Math.round(d);
        }
        float newValue = ((Vector1D) animationState.spec.valueAt(round, initialValue, targetValue, animationState.velocity)).value;
        animationState.velocity = (Vector1D) animationState.spec.velocityAt(round, initialValue, targetValue, animationState.velocity);
        // The start moves to this frame, and each call starts from the current value and velocity,
        // so every call measures only the latest interval.
        animationState.startTime = longValue;
        // Old minus new: a value going from 10 to 6 reports 4.
        float delta = animationState.value - newValue;
        animationState.value = newValue;
        toggleListener.invoke(delta);
        return unit;
    }
  }
}
