package unnamed;

/** Writes one property of a node. */
public interface NodeSetter {
  void set(UiNode node, Object value);
}
