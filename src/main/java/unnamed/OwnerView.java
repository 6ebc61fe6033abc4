package unnamed;

/** The owner of a node tree: its root, and the callbacks to run once changes are applied. */
public class OwnerView {
  public final UiNode root = new UiNode();
  public final ObjectList pendingCallbacks = new ObjectList(4);

  /** Runs and clears the pending callbacks, including any they queue. */
  public void onEndApplyChanges() {
    while (!pendingCallbacks.isEmpty()) {
      ((Computable) pendingCallbacks.remove(0)).compute();
    }
  }
}
