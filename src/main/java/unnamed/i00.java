package unnamed;

/** The constraint tracker's log tag (TrackerTags.TAG) under a short name. */
public final class i00 {
  public static final String a = TrackerTags.TAG;

  private i00() {}
}
