package unnamed;

/** A value that GlyphLayout takes or returns. */
public class Glyph {}
