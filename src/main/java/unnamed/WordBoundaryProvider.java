package unnamed;

/** The word around an offset of a laid-out text, packed as (start, end). */
public interface WordBoundaryProvider {
  long getWordBoundary(TextLayoutInfo layout, int offset);
}
