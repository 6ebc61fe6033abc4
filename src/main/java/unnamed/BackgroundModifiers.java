package unnamed;

/** Modifiers that fill the node's background. */
public final class BackgroundModifiers {
  private BackgroundModifiers() {}

  /** Fills shape with a packed ColorValue colour behind the content. */
  public record Background(long color, ShapeSpec shape) implements Modifier {}

  public static Modifier background(UiModifier modifier, long color, ShapeSpec shape) {
    return Modifier.chain(modifier, new Background(color, shape));
  }
}
