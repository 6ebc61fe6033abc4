package unnamed;

/** The semantics properties and actions a node declares. */
public final class SemanticsConfig {
  public final PropertyMap properties = new PropertyMap();
}
