package unnamed;

/** Where text sits within its line height, and which ends of the paragraph are trimmed. */
public record LineHeightStyle(float alignment, int trim) {}
