/*
 * A restart lambda that keeps every argument of one renderSheet call. The sheet can then be
 * rendered again later with exactly the same visibility, callbacks, content, modifier and flags.
 */
package unnamed;

/** The restart lambda of renderSheet: calls it again with its arguments. */
public final class SheetUpdate implements Invokable2 {
  public final boolean visible;
  public final ToggleListener onChange;
  public final Content content;
  public final UiModifier modifier;
  public final boolean skipPartiallyExpanded;
  public final SuspendAction onDismiss;
  public final int changed;

  public SheetUpdate(boolean visible, ToggleListener onChange, Content content, UiModifier modifier, boolean skipPartiallyExpanded, SuspendAction onDismiss, int changed) {
    this.visible = visible;
    this.onChange = onChange;
    this.content = content;
    this.modifier = modifier;
    this.skipPartiallyExpanded = skipPartiallyExpanded;
    this.onDismiss = onDismiss;
    this.changed = changed;
  }

  @Override
  public Object invoke(Object composer, Object force) {
    // changed | 1 sets the low bit of Compose's changed flags, which forces the rerun to
    // recompose. SlotRestartLambda does the same. The force argument passed in is never read.
    ViewDragCallback.renderSheet(visible, onChange, content, modifier, skipPartiallyExpanded, onDismiss, (UiComposer) composer, changed | 1);
    return Unit.INSTANCE;
  }
}
