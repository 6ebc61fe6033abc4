package unnamed;

/** Timings of an animated gesture. */
public interface TimingSpec {
  float getVelocityThreshold();

  long getDurationMillis();

  long getDelayMillis();

  float getScale();

  long getStartDelay();
}
