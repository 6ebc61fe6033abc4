package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.textview.MaterialTextView;

/**
 * Builds a platform AlertDialog from its params. The message is a MaterialTextView with the id
 * android.R.id.message (the platform drops its own message view when it is given none).
 */
public class AlertDialogBuilder {
  public final Context context;
  public final DialogParams params = new DialogParams();

  public AlertDialogBuilder(Context context) {
    this.context = context;
  }

  public AlertDialogBuilder setTitle(int titleId) {
    params.title = context.getText(titleId);
    return this;
  }

  public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
    params.positiveText = context.getText(textId);
    params.positiveListener = listener;
    return this;
  }

  public AlertDialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
    params.neutralText = context.getText(textId);
    params.neutralListener = listener;
    return this;
  }

  public AlertDialog show() {
    AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(params.title)
        .setPositiveButton(params.positiveText, params.positiveListener)
        .setNeutralButton(params.neutralText, params.neutralListener);
    if (params.message != null) {
      MaterialTextView message = new MaterialTextView(context);
      message.setId(android.R.id.message);
      message.setText(params.message);
      int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
      message.setPadding(padding, padding / 2, padding, 0);
      builder.setView(message);
    }
    return builder.show();
  }
}
