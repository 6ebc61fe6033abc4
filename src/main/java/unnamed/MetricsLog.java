package unnamed;

/** The log tag of the window metrics calculators. */
public final class MetricsLog {
  public static final String TAG = "WindowMetricsCalculator";
}
