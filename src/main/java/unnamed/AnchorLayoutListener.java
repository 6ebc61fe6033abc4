package unnamed;

import android.view.ViewTreeObserver;

/** On each layout, dismisses the popup when its anchor is no longer shown, else moves it along. */
public final class AnchorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final AnchoredPopup popup;

  public AnchorLayoutListener(AnchoredPopup popup) {
    this.popup = popup;
  }

  @Override
  public void onGlobalLayout() {
    if (!popup.anchorView.isShown()) {
      popup.window.dismiss();
    } else {
      popup.window.update(popup.anchorView, -1, -1);
    }
  }
}
