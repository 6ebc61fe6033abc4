package unnamed;

/** Makes the node that a composer inserts. */
public interface NodeFactory {
  UiNode create();
}
