package unnamed;

/** A node without content that only its modifier sizes and draws. */
public final class CanvasBox {
  private CanvasBox() {}

  public static void draw(UiModifier modifier, UiComposer composer, int changed) {
    composer.startNode();
    if (composer.inserting) {
      composer.createNode(UiNodeSetters.CONSTRUCTOR);
    } else {
      composer.useNode();
    }
    Updater.set(composer, UiNodeSetters.SET_MODIFIER, modifier);
    composer.endNode(true);
  }
}
