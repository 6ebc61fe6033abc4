/*
 * Advances the toggle at one index of a mutable state list and writes the new value back. When the
 * option at that index is Indeterminate, the current state moves by ordinal: 0 to Off, 1 to
 * Indeterminate, 2 to On. Otherwise any state other than On becomes On, and On becomes Off.
 */
package unnamed;

import java.util.List;

public final class TriStateToggle implements Computable {
    public final List states;
    public final int index;
    public final ToggleValue[] options;

    public TriStateToggle(List states, int index, ToggleValue[] options) {
        this.states = states;
        this.index = index;
        this.options = options;
    }

    @Override
    public final Object compute() {
        ToggleValue current = this.options[this.index];
        ToggleValue next = ToggleValue.Off;
        ToggleValue on = ToggleValue.On;
        List states = this.states;
        ToggleValue indeterminate = ToggleValue.Indeterminate;
        if (current == indeterminate) {
            int ordinal = ((ToggleValue) states.get(this.index)).ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    next = indeterminate;
                } else {
                    if (ordinal != 2) {
                        // An ordinal beyond 2 reaches the no-match helper and leaves the list
                        // unchanged.
                        WhenHelper.noBranchMatched();
                        return null;
                    }
                    next = on;
                }
            }
        } else if (states.get(this.index) != on) {
            next = on;
        }
        states.set(this.index, next);
        return Unit.INSTANCE;
    }
}
