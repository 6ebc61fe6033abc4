package unnamed;

/** The log tag of the window bounds calculators, as MetricsLog gives it. */
public final class WindowBoundsCompanion {
  public static final String TAG = MetricsLog.TAG;
}
