package unnamed;

/** Padding and materializing of modifiers. */
public final class ModifierUtils {
  private ModifierUtils() {}

  /** Padding in dp on each side; also the padding values that item colours carry. */
  public record Padding(float start, float top, float end, float bottom) implements Modifier {}

  /** horizontal dp at the start and end, vertical dp at the top and bottom. */
  public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
    return modifier.then(new Padding(horizontal, vertical, horizontal, vertical));
  }

  public static Modifier applyPadding(Modifier modifier, Padding padding) {
    return modifier.then(padding);
  }

  /** ComposeUtils.wrap under this name. */
  public static Modifier materialize(UiComposer composer, Modifier modifier) {
    return (Modifier) ComposeUtils.wrap(composer, modifier);
  }
}
