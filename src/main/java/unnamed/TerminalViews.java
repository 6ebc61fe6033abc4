package unnamed;

import com.google.android.material.textfield.TextInputEditText;

/** The terminal dialog's views: input is the command input. */
public final class TerminalViews {
  public final TextInputEditText input;

  public TerminalViews(TextInputEditText input) {
    this.input = input;
  }
}
