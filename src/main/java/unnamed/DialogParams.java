/*
 * A mutable holder for a dialog's title, message and texts; each button's label is paired with its
 * click listener.
 */
package unnamed;

import android.content.DialogInterface;

/** What an AlertDialogBuilder's dialog shows. */
public final class DialogParams {
  public CharSequence title;
  public CharSequence message;
  public CharSequence positiveText;
  public DialogInterface.OnClickListener positiveListener;
  public CharSequence neutralText;
  public DialogInterface.OnClickListener neutralListener;
}
