/*
 * Fixed timing values: a 300 ms duration, a 400 ms delay, no start delay, a scale of 16 and a
 * velocity threshold of Float.MAX_VALUE.
 */
package unnamed;

public final class TimingConfig implements TimingSpec {
  @Override
  public final float getVelocityThreshold() {
    return Float.MAX_VALUE;
  }

  @Override
  public final long getDurationMillis() {
    return 300L;
  }

  @Override
  public final long getDelayMillis() {
    return 400L;
  }

  @Override
  public final float getScale() {
    return 16.0f;
  }

  @Override
  public final long getStartDelay() {
    return 0L;
  }
}
