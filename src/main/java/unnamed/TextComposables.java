package unnamed;

/** The text composable. */
public final class TextComposables {
  private TextComposables() {}

  /** What a text node shows: its text, packed colour and style. */
  public record TextPolicy(String text, long color, TypeScale.Style style) {}

  /**
   * Emits a text node. A null modifier is the empty one, UNSPECIFIED colour the content colour in
   * effect, a null style the body style. The size, line, span and defaults arguments take no part
   * in this layer.
   */
  public static void text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, long lineHeight,
      int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent, Object onTextLayout,
      TypeScale.Style style, UiComposer composer, int changed, int defaults) {
    if (color == ColorValue.UNSPECIFIED) {
      color = ((ColorValue) composer.consume(ContentColorLocals.LocalContentColor)).value();
    }
    if (style == null) {
      style = ((TypeScale) composer.consume(TypographyLocals.LocalTypography)).bodyStyle;
    }
    ComposeHelpers.emitNode(composer, new TextPolicy(text, color, style), modifier == null ? EmptyModifier.INSTANCE : modifier, null);
  }
}
