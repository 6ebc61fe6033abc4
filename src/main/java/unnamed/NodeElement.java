package unnamed;

/** A modifier element: makes its modifier node, and updates a reused one to match. */
public abstract class NodeElement {
  public abstract OwnerWrapper create();

  public abstract void update(OwnerWrapper node);
}
