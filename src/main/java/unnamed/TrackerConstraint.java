package unnamed;

/** A work constraint over a tracker: unmet (isUnmet) while the state is not TRUE, stopping work for reason. */
public final class TrackerConstraint {
  public final ConstraintTracker tracker;
  public final int reason;

  public TrackerConstraint(ConstraintTracker tracker, int reason) {
    this.tracker = tracker;
    this.reason = reason;
  }

  public boolean isUnmet(Object state) {
    return !Boolean.TRUE.equals(state);
  }
}
