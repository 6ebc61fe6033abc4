package unnamed;

/**
 * Glyph positioning, run layout and measurement. measure returns a long.
 */
public interface GlyphLayout {
  void positionGlyphs(int glyphFlags, GlyphBuffer aux, int[] glyphs, int[] teal);

  GlyphRun layoutRun(Glyph[] glyphArray, GlyphBuffer actGlyphArray, int[] scale, int origin, int packetVersion);

  int getWidth(Glyph glyph);

  int getAdvance(Glyph glyph);

  long measure(int glyphOffset, int glyphEnd, int clusterStart, boolean flipFontSpecInd);
}
