package unnamed;

/** Android paragraph options: font padding, and how emoji are matched. */
public record PlatformParagraphStyle(boolean includeFontPadding, int emojiSupportMatch) {}
