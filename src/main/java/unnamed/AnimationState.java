package unnamed;

/** A running animation of a float toward ZERO: its value, velocity, spec and last frame time. */
public final class AnimationState {
  public static final Vector1D ZERO = new Vector1D(0f);

  public final TweenSpec spec;
  public float value;
  public Vector1D velocity = ZERO;
  /** Long.MIN_VALUE until the first frame. */
  public long startTime = Long.MIN_VALUE;

  public AnimationState(float value, TweenSpec spec) {
    this.value = value;
    this.spec = spec;
  }
}
