package unnamed;

import com.google.android.material.textfield.TextInputEditText;

/** The terminal dialog's views: g is the command input. */
public final class zg {
  public final TextInputEditText g;

  public zg(TextInputEditText g) {
    this.g = g;
  }
}
