/*
 * Copies a stored text to the clipboard when a dialog button is clicked, as a plain-text clip
 * labelled with the app name from the application context.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;

import com.aistra.hail.R;

/** A dialog button; kind 1 copies text to the clipboard, labelled with the app name. */
public final class CopyButtonListener implements DialogInterface.OnClickListener {
  public final Object text;
  public final int kind;

  public CopyButtonListener(Object text, int kind) {
    this.text = text;
    this.kind = kind;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ClipboardManager clipboard = AppContextHolder.getApp().getSystemService(ClipboardManager.class);
    // With no clipboard service available the click does nothing.
    if (clipboard != null) {
      // text must be a CharSequence, or this cast throws.
      clipboard.setPrimaryClip(ClipData.newPlainText(AppContextHolder.getApp().getString(R.string.app_name), (CharSequence) text));
    }
  }
}
