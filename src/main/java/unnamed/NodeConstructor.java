package unnamed;

/** Makes the node that a composer inserts. */
public interface NodeConstructor {
  UiNode create();
}
