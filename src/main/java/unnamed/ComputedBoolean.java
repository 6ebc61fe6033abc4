/*
 * Computes a Boolean telling whether a holder's target id equals the id in its current state
 * value. Kinds 0 and 1 return false for a null holder and otherwise delegate to a kind-2 instance,
 * which does the comparison and needs a non-null holder.
 */
package unnamed;

public final class ComputedBoolean implements Computable {
    public final int kind;
    public final StateHolder state;

    public ComputedBoolean(StateHolder stateHolder, int kind) {
        this.kind = kind;
        this.state = stateHolder;
    }

    @Override
    public final Object compute() {
        boolean fallback = false;
        StateHolder holder = this.state;
        switch (this.kind) {
            case 0:
                return holder != null ? ((Boolean) new ComputedBoolean(holder, 2).compute()).booleanValue() : fallback;
            case 1:
                return holder != null ? ((Boolean) new ComputedBoolean(holder, 2).compute()).booleanValue() : fallback;
            default: {
                Identifier stateId = holder.targetId;
                StateValue stateValue = (StateValue) holder.state.getValue();
                StateInfo stateInfo;
                Identifier currentId;
                // A null state value or null info makes the current id null, so the result is
                // whatever areEqual gives for the target id against null.
                if (stateValue != null && (stateInfo = stateValue.info) != null) {
                    currentId = stateInfo.id;
                } else {
                    currentId = null;
                }
                return CoroutineBuildersKt.areEqual(stateId, currentId);
            }
        }
    }
}
