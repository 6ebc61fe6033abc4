package unnamed;

/** Read by packFloats; its class initialisation is the only effect. */
public final class OffsetSupport {
  public static int initialized;

  private OffsetSupport() {}
}
