package unnamed;

/** The shared empty NodeSet. */
public final class NodeSetDefaults {
  public static final NodeSet empty = new NodeSet();

  private NodeSetDefaults() {}
}
