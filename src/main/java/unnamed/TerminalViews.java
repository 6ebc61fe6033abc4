package unnamed;

import com.google.android.material.textfield.TextInputEditText;

/** The terminal dialog's views: g is the command input. */
public final class TerminalViews {
  public final TextInputEditText g;

  public TerminalViews(TextInputEditText g) {
    this.g = g;
  }
}
