package unnamed;

/** Composition helpers of the layout composables. */
public final class ComposeUtils {
  private ComposeUtils() {}

  /**
   * modifier made ready for a node: this layer has no modifiers that compose, so it is already
   * its own materialized form.
   */
  public static UiModifier wrap(UiComposer composer, UiModifier modifier) {
    return modifier;
  }
}
