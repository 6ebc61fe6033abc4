package unnamed;

/** Read by packIntRange; its class initialisation is the only effect. */
public final class TextRangeSupport {
  public static int initialized;

  private TextRangeSupport() {}
}
