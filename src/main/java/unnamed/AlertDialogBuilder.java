/*
 * Collects the title, button texts and listeners into DialogParams; show then builds a platform
 * AlertDialog on a MaterialContext wrapper. The wrapper hands out a cloned LayoutInflater with
 * itself as Factory2, so every TextView tag in the dialog's layouts becomes a MaterialTextView,
 * while other views fall back to normal inflation. Params that are never set are passed to the
 * platform builder as they are.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;

/**
 * Builds a platform AlertDialog from its params. Its text views are inflated as MaterialTextView,
 * as in a Material dialog, so its message (android.R.id.message) is one.
 */
public class AlertDialogBuilder {
  public final Context context;
  public final DialogParams params = new DialogParams();

  public AlertDialogBuilder(Context context) {
    this.context = context;
  }

  public AlertDialogBuilder setTitle(int titleId) {
    // getText keeps any styling in the string resource.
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
    // Built on the wrapper rather than on context, so the dialog inflates its layouts through
    // MaterialContext's inflater.
    return new AlertDialog.Builder(new MaterialContext(context)).setTitle(params.title).setMessage(params.message)
        .setPositiveButton(params.positiveText, params.positiveListener)
        .setNeutralButton(params.neutralText, params.neutralListener)
        .show();
  }

  /** A context whose layout inflater makes each TextView a MaterialTextView. */
  private static final class MaterialContext extends ContextWrapper implements LayoutInflater.Factory2 {
    private LayoutInflater inflater;

    MaterialContext(Context base) {
      super(base);
    }

    @Override
    public Object getSystemService(String name) {
      // Only the inflater service is replaced; every other service comes from the base context.
      if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
        return super.getSystemService(name);
      }
      if (inflater == null) {
        // setFactory2 may be called only once per inflater, so the clone is made once and cached
        // for later requests.
        inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
        inflater.setFactory2(this);
      }
      return inflater;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
      // Returning null lets the inflater create any non-TextView itself.
      return name.equals("TextView") ? new MaterialTextView(context, attrs) : null;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
      return onCreateView(null, name, context, attrs);
    }
  }
}
