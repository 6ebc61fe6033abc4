/*
 * Immutable paragraph style value holding alignment, direction, line height, indent, platform
 * style, line-height style, line breaking, hyphenation and text motion. The constructor passes a
 * line height to Preconditions.require if it is negative and not Unspecified. merge combines this
 * style with another through ParagraphStyleMerger. equals, hashCode and toString cover all nine
 * fields.
 */
package unnamed;

public final class ParagraphStyleData implements StyleMarker {
  public final PlatformParagraphStyle platformStyle;
  public final TextIndent textIndent;
  public final long lineHeight;
  public final TextMotion textMotion;
  public final LineHeightStyle lineHeightStyle;
  public final int textAlign;
  public final int textDirection;
  public final int lineBreak;
  public final int hyphens;

  public ParagraphStyleData(final int textAlign, final int textDirection, final long lineHeight, final TextIndent textIndent, final PlatformParagraphStyle platformStyle, final LineHeightStyle lineHeightStyle, final int lineBreak, final int hyphens, final TextMotion textMotion) {
    this.textAlign = textAlign;
    this.textDirection = textDirection;
    this.lineHeight = lineHeight;
    this.textIndent = textIndent;
    this.platformStyle = platformStyle;
    this.lineHeightStyle = lineHeightStyle;
    this.lineBreak = lineBreak;
    this.hyphens = hyphens;
    this.textMotion = textMotion;
    // !(value >= 0) is also true for NaN. A line height of -2 would pass "lineHeight can't be
    // negative (-2.0)" to Preconditions.require.
    if (!TextUnit.isEqual(lineHeight, TextUnit.Unspecified) && !(TextUnit.getValue(lineHeight) >= 0.0f)) {
      Preconditions.require("lineHeight can't be negative (" + TextUnit.getValue(lineHeight) + ")");
    }
  }

  public final ParagraphStyleData merge(final ParagraphStyleData paragraphStyleData) {
    // A null argument returns this same instance unchanged.
    if (paragraphStyleData == null) {
      return this;
    }
    // This style is the base; each field of the argument is passed separately, and
    // ParagraphStyleMerger does the combining.
    return ParagraphStyleMerger.merge(this, paragraphStyleData.textAlign, paragraphStyleData.textDirection, paragraphStyleData.lineHeight, paragraphStyleData.textIndent, paragraphStyleData.platformStyle, paragraphStyleData.lineHeightStyle, paragraphStyleData.lineBreak, paragraphStyleData.hyphens, paragraphStyleData.textMotion);
  }

  @Override
  public final boolean equals(final Object o) {
    // The same reference is equal at once without comparing fields.
    if (this != o) {
      if (o instanceof ParagraphStyleData) {
        final ParagraphStyleData paragraphStyleData = (ParagraphStyleData) o;
        final int textAlign = paragraphStyleData.textAlign;
        // lineHeight is compared through TextUnit.isEqual and the nullable object fields through
        // areEqual; the int fields use ==.
        if (this.textAlign != textAlign || this.textDirection != paragraphStyleData.textDirection || !TextUnit.isEqual(this.lineHeight, paragraphStyleData.lineHeight) || !CoroutineBuildersKt.areEqual(this.textIndent, paragraphStyleData.textIndent) || !CoroutineBuildersKt.areEqual(this.platformStyle, paragraphStyleData.platformStyle) || !CoroutineBuildersKt.areEqual(this.lineHeightStyle, paragraphStyleData.lineHeightStyle) || this.lineBreak != paragraphStyleData.lineBreak || this.hyphens != paragraphStyleData.hyphens || !CoroutineBuildersKt.areEqual(this.textMotion, paragraphStyleData.textMotion)) {
          return false;
        }
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Standard 31-multiplier chain; for example, textAlign 1 and textDirection 2 give 33. Null
    // object fields add 0.
    int alignAndDirection = this.textAlign * 31 + this.textDirection;
    final long lineHeight = this.lineHeight;
    final int hashCodeOf = TextUnit.hashCodeOf(lineHeight);
    final TextIndent textIndent = this.textIndent;
    int lineHeightStyleHash = 0;
    int textIndentHash;
    if (textIndent != null) {
      textIndentHash = textIndent.hashCode();
    }
    else {
      textIndentHash = 0;
    }
    final PlatformParagraphStyle platformStyle = this.platformStyle;
    int platformStyleHash;
    if (platformStyle != null) {
      platformStyleHash = platformStyle.hashCode();
    }
    else {
      platformStyleHash = 0;
    }
    final LineHeightStyle lineHeightStyle = this.lineHeightStyle;
    if (lineHeightStyle != null) {
      lineHeightStyleHash = lineHeightStyle.hashCode();
    }
    // Fields enter the chain in the same order that equals compares them, so equal styles hash
    // alike.
    final int partial = (((((alignAndDirection * 31 + hashCodeOf) * 31 + textIndentHash) * 31 + platformStyleHash) * 31 + lineHeightStyleHash) * 31 + this.lineBreak) * 31 + this.hyphens;
    final TextMotion textMotion = this.textMotion;
    int textMotionHash = 0;
    if (textMotion != null) {
      textMotionHash = textMotion.hashCode();
    }
    return partial * 31 + textMotionHash;
  }

  @Override
  public final String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("ParagraphStyle(textAlign=");
    // The int and long fields are printed through their types' toStringOf helpers. The object
    // fields use their own toString, and a null field appends "null".
    sb.append((Object) TextAlign.toStringOf(this.textAlign));
    sb.append(", textDirection=");
    sb.append((Object) TextDirection.toStringOf(this.textDirection));
    sb.append(", lineHeight=");
    sb.append((Object) TextUnit.toStringOf(this.lineHeight));
    sb.append(", textIndent=");
    sb.append(this.textIndent);
    sb.append(", platformStyle=");
    sb.append(this.platformStyle);
    sb.append(", lineHeightStyle=");
    sb.append(this.lineHeightStyle);
    sb.append(", lineBreak=");
    sb.append((Object) LineBreak.toStringOf(this.lineBreak));
    sb.append(", hyphens=");
    sb.append((Object) Hyphens.toStringOf(this.hyphens));
    sb.append(", textMotion=");
    sb.append(this.textMotion);
    sb.append(')');
    return sb.toString();
  }
}
