/*
 * An Op that acts only when the ItemKey in values[0] has an entry in state.elementMap. It then
 * pops the last vector from state.vectorStack, makes that vector active if it is non-null, and
 * removes the key. EMPTY is one shared instance.
 */
package unnamed;

import java.util.ArrayList;

public final class ListStateRestorer extends Op {
    public static final ListStateRestorer EMPTY = new ListStateRestorer(0, 1, 1);

    public ListStateRestorer(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void apply(ValueList values, Frame frame, Sink sink, StackState state, UnusedContext context) {
        ItemKey key = (ItemKey) values.get(0);
        ElementMap elementMap = state.elementMap;
        if (elementMap != null && elementMap.get(key) != null) {
            ArrayList vectorStack = state.vectorStack;
            if (vectorStack != null) {
                // An empty vectorStack makes remove throw IndexOutOfBoundsException here.
                ObjectVector restored = (ObjectVector) vectorStack.remove(vectorStack.size() - 1);
                if (restored != null) {
                    state.activeVector = restored;
                }
            }

            elementMap.remove(key);
        }
    }
}
