package unnamed;

/** The log tag of the network request constraint controller (a). */
public final class NetworkRequestTags {
  public static final String a = Logging.tagWithPrefix("NetworkRequestConstraintController");

  private NetworkRequestTags() {}
}
