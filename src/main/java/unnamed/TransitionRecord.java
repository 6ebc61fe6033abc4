/*
 * Mutable holder grouping a view with its transition values, parent, animator, window id and name.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionRecord {

  public View view;

  public TransitionValues values;

  public TransitionParent parent;

  public Animator animator;

  public WindowId windowId;

  public String name;
}
