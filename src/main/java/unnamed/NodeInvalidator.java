/*
 * Holds pending and dirty node sets for a layout node and queues an invalidateNodes reference on
 * the owner's pendingCallbacks; invalidationScheduled stops repeat calls from queueing more.
 */
package unnamed;

public final class NodeInvalidator {
    public final NodeSet dirtyNodes;
    public final UiNode layoutNode;
    public final OwnerView owner;
    public final NodeSet pendingNodes;
    public boolean invalidationScheduled = false;

    public NodeInvalidator(UiNode layoutNode, OwnerView owner) {
        this.layoutNode = layoutNode;
        this.owner = owner;
        NodeSet empty = NodeSetDefaults.empty;
        this.pendingNodes = new NodeSet();
        this.dirtyNodes = new NodeSet();
    }

    public final void scheduleInvalidation() {
        if (!this.invalidationScheduled) {
            MethodReference invalidateNodes = new MethodReference(0, this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, 0, 6);
            ObjectList callbacks = this.owner.pendingCallbacks;
            // Skips the add when an equal reference is already queued, so the callback is not
            // listed twice.
            if (callbacks.indexOf(invalidateNodes) < 0) {
                callbacks.add(invalidateNodes);
            }
            this.invalidationScheduled = true;
        }
    }
}
