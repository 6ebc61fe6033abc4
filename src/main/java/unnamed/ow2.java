package unnamed;

/** The log tag of the network request constraint controller (a). */
public final class ow2 {
  public static final String a = Logging.tagWithPrefix("NetworkRequestConstraintController");

  private ow2() {}
}
