package unnamed;

import java.util.ArrayList;

/** A layout node: its measure policy, modifier, local map, key hash and child nodes. */
public class UiNode {
  /** The setters and the constructor, as the composables reach them through the node class. */
  public static final UiNodeSetters companion = new UiNodeSetters();

  public Object measurePolicy;
  public Object modifier;
  public LocalMap localMap = LocalMap.EMPTY;
  public int compositeKeyHash;
  public UiNode parent;
  public final ArrayList<UiNode> children = new ArrayList<>();

  /** Replaces the children; nodes that are no longer among them lose their parent. */
  void setChildren(ArrayList<UiNode> nodes) {
    for (UiNode child : children) {
      if (!nodes.contains(child)) {
        child.parent = null;
      }
    }
    children.clear();
    children.addAll(nodes);
    for (UiNode child : nodes) {
      child.parent = this;
    }
  }
}
