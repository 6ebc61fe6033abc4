/*
 * Stand-in for Material's MaterialTextView (com.google.android.material 1.12.0): the real class reads
 * Material's theme attributes (its R), and Material's resources don't compile with Debian's aapt
 * ("Found tag macro"), so it can't be loaded here. This one is the platform TextView it extends.
 */
package com.google.android.material.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MaterialTextView extends TextView {
  public MaterialTextView(Context context) {
    super(context);
  }

  public MaterialTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
