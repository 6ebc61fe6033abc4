/*
 * Stand-in for Material's MaterialAlertDialogBuilder (com.google.android.material 1.12.0): the real class
 * reads Material's theme attributes (its R), and Material's resources don't compile with Debian's aapt
 * ("Found tag macro"), so it can't be loaded here. This one is the platform AlertDialog.Builder.
 */
package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
  public MaterialAlertDialogBuilder(Context context) {
    super(context);
  }
}
