package unnamed;

/** Merges paragraph style values over a style. */
public final class ParagraphStyleMerger {
  private ParagraphStyleMerger() {}

  /**
   * Every specified value wins over the style's own; an unspecified one (Unspecified, or null)
   * keeps the style's value. The style itself is returned when nothing would change.
   */
  public static ParagraphStyleData merge(ParagraphStyleData style, int textAlign, int textDirection, long lineHeight, TextIndent textIndent, PlatformParagraphStyle platformStyle, LineHeightStyle lineHeightStyle, int lineBreak, int hyphens, TextMotion textMotion) {
    ParagraphStyleData merged = new ParagraphStyleData(
        textAlign != TextAlign.Unspecified ? textAlign : style.textAlign,
        textDirection != TextDirection.Unspecified ? textDirection : style.textDirection,
        lineHeight != TextUnit.Unspecified ? lineHeight : style.lineHeight,
        textIndent != null ? textIndent : style.textIndent,
        platformStyle != null ? platformStyle : style.platformStyle,
        lineHeightStyle != null ? lineHeightStyle : style.lineHeightStyle,
        lineBreak != LineBreak.Unspecified ? lineBreak : style.lineBreak,
        hyphens != Hyphens.Unspecified ? hyphens : style.hyphens,
        textMotion != null ? textMotion : style.textMotion);
    return merged.equals(style) ? style : merged;
  }
}
