package unnamed;

/** A modal sheet over the content below it. */
public final class ModalSheet {
  private ModalSheet() {}

  /**
   * While the sheet's state is visible, composes a sheet node holding the drag handle and then
   * content; a hidden sheet composes nothing. onDismiss, shape and scrim are kept for the platform side; this
   * layer composes only. defaults has a bit per defaulted argument (64: scrim).
   */
  public static void layout(Content content, SheetWrapper sheet, boolean skipPartiallyExpanded, SuspendAction onDismiss, Object shape, Invokable2 dragHandle, Object scrim, UiComposer composer, int changed, int defaults) {
    composer.startReplaceGroup(-1781337393);
    if (sheet.state.visible) {
      composer.startNode();
      if (composer.inserting) {
        composer.createNode(UiNodeSetters.CONSTRUCTOR);
      } else {
        composer.useNode();
      }
      dragHandle.invoke(composer, 0);
      content.invoke(composer, changed & 14);
      composer.endNode(true);
    }
    composer.end(false);
  }
}
