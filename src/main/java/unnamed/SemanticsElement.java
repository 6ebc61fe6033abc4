package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A node of a semantics tree: its config, its layout coordinator and its children. */
public final class SemanticsElement {
  public final SemanticsConfig config = new SemanticsConfig();
  public final LayoutCoordinator coordinator;
  public SemanticsElement parent;
  private final ArrayList<SemanticsElement> children = new ArrayList<>();

  public SemanticsElement(LayoutCoordinator coordinator) {
    this.coordinator = coordinator;
  }

  /**
   * The children in order. This tree holds neither replaced nor fake nodes, so the flags that
   * would include them change nothing.
   */
  public List<SemanticsElement> getChildren(boolean includeReplaced, boolean includeFake) {
    return children;
  }

  public LayoutCoordinator getCoordinator() {
    return coordinator;
  }
}
