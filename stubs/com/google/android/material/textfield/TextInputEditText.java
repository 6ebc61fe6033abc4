/*
 * Stand-in for Material's TextInputEditText (com.google.android.material 1.12.0): the real class reads
 * Material's theme attributes and resources (its R), and Material's resources don't compile with
 * Debian's aapt ("Found tag macro"), so it can't be loaded here. This one is the platform EditText it
 * extends, which is all the app uses of it (getText).
 */
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class TextInputEditText extends EditText {
  public TextInputEditText(Context context) {
    super(context);
  }

  public TextInputEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
