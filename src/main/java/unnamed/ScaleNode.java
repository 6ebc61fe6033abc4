package unnamed;

/** The modifier node of a ScaleElement: the value it is tied to and its scale. */
public final class ScaleNode extends OwnerWrapper {
  public NodeValue value;
  public float scale;
}
