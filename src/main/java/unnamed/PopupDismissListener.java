/*
 * On popup dismissal, removes the given global layout listener from the owner's anchor view's
 * ViewTreeObserver so it stops running on later layout passes; with a null observer nothing is
 * removed.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final AnchoredPopup owner;
    public final AnchorLayoutListener layoutListener;

    public PopupDismissListener(AnchoredPopup owner, AnchorLayoutListener listener) {
        this.owner = owner;
        this.layoutListener = listener;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver observer = this.owner.anchorView.getViewTreeObserver();
        if (observer != null) {
            observer.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
