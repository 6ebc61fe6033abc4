package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** A view that hosts a composition: its owner's node tree, composed by composer. */
public class ComposeViewHost extends FrameLayout {
  public final OwnerView owner = new OwnerView();
  public final UiComposer composer = new UiComposer(owner);

  public ComposeViewHost(Context context) {
    super(context);
  }

  /** Ends the composition: everything it emitted and remembered leaves it. */
  public void disposeComposition() {
    composer.compose((c, changed) -> Unit.INSTANCE);
  }
}
