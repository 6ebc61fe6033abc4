/*
 * Holds the log tag for constraint tracking, built with the shared prefix helper.
 */
package unnamed;

public abstract class TrackerTags {
  public static final String TAG = Logging.tagWithPrefix("ConstraintTracker");
}
