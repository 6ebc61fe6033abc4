package unnamed;

/** How the composer makes a UiNode and writes its properties. */
public class UiNodeSetters {
  public static final NodeFactory CONSTRUCTOR = UiNode::new;
  public static final NodeSetter SET_MEASURE_POLICY = (node, value) -> node.measurePolicy = value;
  public static final NodeSetter SET_RESOLVED_LOCALS = (node, value) -> node.localMap = (LocalMap) value;
  public static final NodeSetter SET_MODIFIER = (node, value) -> node.modifier = value;
  public static final NodeSetter SET_LOCAL_MAP = SET_RESOLVED_LOCALS;
  /** Applied once, when the node is made: a new node must not be in a tree yet. */
  public static final NodeSetter SET_DEFAULTS = (node, value) -> {
    if (node.parent != null) {
      throw new IllegalStateException("A new node is already in a tree");
    }
  };
  public static final NodeSetter SET_COMPOSITE_KEY_HASH = (node, value) -> node.compositeKeyHash = (Integer) value;
}
