package unnamed;

/** A work constraint over a tracker (a): unmet (e) while the state is not TRUE, stopping work for reason d(). */
public final class TrackerConstraint {
  public final ConstraintTracker a;
  public final int reason;

  public TrackerConstraint(ConstraintTracker a, int reason) {
    this.a = a;
    this.reason = reason;
  }

  public int d() {
    return reason;
  }

  public boolean e(Object state) {
    return !Boolean.TRUE.equals(state);
  }
}
