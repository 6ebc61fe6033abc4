package unnamed;

/** Node property updates during composition, as the layout composables call them. */
public final class NodeUpdates {
  private NodeUpdates() {}

  public static void set(UiComposer composer, NodeSetter setter, Object value) {
    Updater.set(composer, setter, value);
  }

  public static void setInt(UiComposer composer, int value, NodeSetter setter) {
    Updater.set(composer, setter, value);
  }

  /** Runs setter once, on the node just made (while inserting). */
  public static void apply(UiComposer composer, NodeSetter setter) {
    if (composer.inserting) {
      composer.apply(Unit.INSTANCE, setter);
    }
  }
}
