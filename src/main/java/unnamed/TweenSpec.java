package unnamed;

/** Moves a value to its target in a straight line over a fixed time. */
public final class TweenSpec {
  public final long durationNanos;

  public TweenSpec(long durationNanos) {
    this.durationNanos = durationNanos;
  }

  public long durationNanos(Vector1D initial, Vector1D target, Vector1D velocity) {
    return durationNanos;
  }

  public Vector1D valueAt(long playTimeNanos, Vector1D initial, Vector1D target, Vector1D velocity) {
    float fraction = durationNanos <= 0 ? 1f : Math.min(1f, Math.max(0f, (float) playTimeNanos / durationNanos));
    return new Vector1D(initial.value + (target.value - initial.value) * fraction);
  }

  /** Units per second while moving, 0 once the time is over. */
  public Vector1D velocityAt(long playTimeNanos, Vector1D initial, Vector1D target, Vector1D velocity) {
    if (playTimeNanos >= durationNanos) {
      return new Vector1D(0f);
    }
    return new Vector1D((target.value - initial.value) * 1e9f / durationNanos);
  }
}
