package unnamed;

import android.view.KeyEvent;

/** A key event of the UI toolkit around the platform's KeyEvent. */
public final class KeyEventWrapper {
  public final KeyEvent event;

  public KeyEventWrapper(KeyEvent event) {
    this.event = event;
  }
}
