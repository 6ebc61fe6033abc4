package unnamed;

/**
 * The sheet's drag handle, a composable lambda: a spacer node at the top of the sheet, shown
 * while the sheet is visible and can rest half open (not skipPartiallyExpanded).
 */
public final class SheetContent implements Invokable2 {
  public final boolean visible;
  public final boolean skipPartiallyExpanded;

  public SheetContent(boolean visible, boolean skipPartiallyExpanded) {
    this.visible = visible;
    this.skipPartiallyExpanded = skipPartiallyExpanded;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    if (visible && !skipPartiallyExpanded) {
      ViewDragCallback.renderLayout((UiComposer) composer, ModifierRoot.INSTANCE);
    }
    return Unit.INSTANCE;
  }
}
