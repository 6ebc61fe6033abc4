package unnamed;

/** Node writing shared by the composables. */
public final class ComposeHelpers {
  private ComposeHelpers() {}

  /** Remembers remembered in the slot just read and writes value to the node through setter. */
  public static void applyKeyHash(Object remembered, UiComposer composer, int value, NodeSetter setter) {
    composer.updateRememberedValue(remembered);
    composer.apply(value, setter);
  }

  /** Emits a node with policy and modifier; the nodes that content emits become its children. */
  public static void emitNode(UiComposer composer, Object policy, UiModifier modifier, Invokable2 content) {
    composer.startNode();
    if (composer.inserting) {
      composer.createNode(UiNodeSetters.CONSTRUCTOR);
    } else {
      composer.useNode();
    }
    Updater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, policy);
    Updater.set(composer, UiNodeSetters.SET_MODIFIER, modifier);
    if (content != null) {
      content.invoke(composer, 0);
    }
    composer.endNode(true);
  }
}
