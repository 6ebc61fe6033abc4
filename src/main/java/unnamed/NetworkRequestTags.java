package unnamed;

/** The log tag of the network request constraint controller. */
public final class NetworkRequestTags {
  public static final String TAG = Logging.tagWithPrefix("NetworkRequestConstraintController");

  private NetworkRequestTags() {}
}
