/*
 * Hooks for a nested scroll sequence: start and accept, a pre-scroll with a consumed buffer, a
 * scroll with consumed and unconsumed deltas, and stop.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallbacks {
    void acceptNestedScroll(View child, View target, int axes, int type);

    boolean startNestedScroll(View child, View target, int axes, int type);

    void stopNestedScroll(View target, int type);

    void scroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    void preScroll(View target, int dx, int dy, int[] consumed, int type);
}
