/*
 * Shows a PopupWindow as a dropdown under its anchor and registers an AnchorLayoutListener that
 * moves or dismisses it on each layout; the dismiss listener is given that layout listener.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/** A popup shown below its anchor, following the anchor's layout until dismissed. */
public class AnchoredPopup {
  public final View anchorView;
  public final PopupWindow window;

  public AnchoredPopup(View anchorView, PopupWindow window) {
    this.anchorView = anchorView;
    this.window = window;
  }

  public void show() {
    window.showAsDropDown(anchorView);
    AnchorLayoutListener listener = new AnchorLayoutListener(this);
    anchorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    window.setOnDismissListener(new PopupDismissListener(this, listener));
  }
}
