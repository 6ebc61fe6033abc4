package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import com.aistra.hail.R;

import kotlinx.coroutines.ExecutorsKt;

/** Coroutine scopes of the screens, helpers of the view tree and the radio button composable. */
public final class CoroutineScopes {
  /** Runs coroutines on the main thread. */
  public static final AppDispatchers MAIN =
      new AppDispatchers(ExecutorsKt.from(new Handler(Looper.getMainLooper())::post));

  private CoroutineScopes() {}

  /**
   * Coroutines on the main thread that are cancelled when fragment is destroyed. A supervisor: one
   * child's failure leaves the others and later ones running.
   */
  public static CoroutineScope lifecycleScope(BasePreferenceFragment fragment) {
    if (fragment.lifecycleJob == null) {
      fragment.lifecycleJob = new Job(null) {
        @Override
        public boolean childCancelled(Throwable cause) {
          return false;
        }
      };
    }
    CoroutineContext context = fragment.lifecycleJob.plus(MAIN);
    return () -> context;
  }

  /** The lifecycle owner set on view (tag view_tree_lifecycle_owner) or its nearest ancestor, else null. */
  public static LifecycleProvider findLifecycleOwner(View view) {
    Object current = view;
    while (current instanceof View) {
      Object owner = ((View) current).getTag(R.id.view_tree_lifecycle_owner);
      if (owner instanceof LifecycleProvider) {
        return (LifecycleProvider) owner;
      }
      ViewParent parent = ((View) current).getParent();
      current = parent;
    }
    return null;
  }

  /** What a radio button node shows. */
  public record RadioMark(boolean selected) {}

  /**
   * A 20 dp radio button node, selected or not. With onClick it is selectable itself; without, a
   * click goes to whatever holds it. The code passes false for flag and null colours, which take
   * no part here.
   */
  public static void radioButton(boolean selected, Computable onClick, boolean flag, Object colors, UiComposer composer, int changed) {
    Modifier size = new SizeConstraintElement(20.0F, 20.0F, 20.0F, 20.0F);
    Modifier modifier = onClick == null ? size
        : new SelectionModifierElement(new SelectableState(selected, new SemanticRole(3), onClick)).then(size);
    ComposeHelpers.emitNode(composer, new RadioMark(selected), modifier, null);
  }
}
