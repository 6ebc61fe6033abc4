package unnamed;

/** kind 1: an item's text slot, run in the colour its caller provides. */
public final class ColoredSlotLambda implements Invokable2 {
  public final ItemColors colors;
  public final ContentLambda text;
  public final int kind;

  public ColoredSlotLambda(ItemColors colors, ContentLambda text, int kind) {
    this.colors = colors;
    this.text = text;
    this.kind = kind;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    return text.invoke(composer, 0);
  }
}
