/*
 * Keeps the DispatchNode children of a pointer dispatch: dispatchChanges passes the same changes
 * to each node and reports whether any node returned true, and removeUnusedNodes drops nodes
 * tracking no ids.
 */
package unnamed;

public class CallbackList {
    public final ObjectVector nodes = new ObjectVector(new DispatchNode[16]);
    public final ObjectList queue = new ObjectList(10);

    public boolean dispatchChanges(PointerChanges root, Coordinates hook, PointerEventData localPass, boolean inBounds) {
        boolean result = false;
        ObjectVector list = this.nodes;
        Object[] content = list.content;
        int size = list.size;

        for(int i = 0; i < size; ++i) {
            // dispatch runs before the result is combined, so every node receives the changes even
            // after one has returned true.
            boolean shouldPropagate = ((DispatchNode)content[i]).dispatch(root, hook, localPass, inBounds);
            if (shouldPropagate || result) {
                result = true;
            }
        }

        return result;
    }

    public void removeUnusedNodes(PointerEventData localPass) {
        ObjectVector list = this.nodes;

        // Walks from the end so removeAt does not shift nodes still to be visited.
        for(int i = list.size - 1; -1 < i; --i) {
            DispatchNode node = (DispatchNode)list.content[i];
            if (node.trackedIds.count == 0) {
                list.removeAt(i);
            }
        }
    }
}
