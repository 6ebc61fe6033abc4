package unnamed;

/** A modifier node; node is the node itself, attached whether it is in a live node chain. */
public abstract class OwnerWrapper implements Owner {
  public final OwnerWrapper node = this;
  public boolean attached;

  @Override
  public final OwnerWrapper getNode() {
    return node;
  }
}
