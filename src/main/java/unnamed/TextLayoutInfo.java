package unnamed;

import java.text.BreakIterator;

/** A laid-out text as the word boundary lookup reads it: its paragraphs. */
public final class TextLayoutInfo {
  public final Paragraphs paragraphs;

  public TextLayoutInfo(String text) {
    this.paragraphs = new Paragraphs(text);
  }

  /** The text's paragraphs; word boundaries follow the platform's word break rules. */
  public static final class Paragraphs {
    public final String text;

    Paragraphs(String text) {
      this.text = text;
    }

    /**
     * The word that holds offset, or ends at it, packed by packIntRange: in "hello world" offset 7
     * gives (6, 11) and offset 5 gives (0, 5). Between words the range is empty at offset.
     */
    public long getWordBoundary(int offset) {
      BreakIterator words = BreakIterator.getWordInstance();
      words.setText(text);
      int end = words.isBoundary(offset) ? offset : words.following(offset);
      int start = words.isBoundary(offset) ? offset : words.preceding(offset);
      if (start == end && offset > 0 && Character.isLetterOrDigit(text.codePointBefore(offset))) {
        start = words.preceding(offset);
      }
      if (start == end && offset < text.length() && Character.isLetterOrDigit(text.codePointAt(offset))) {
        end = words.following(offset);
      }
      return ViewDragCallback.packIntRange(start, end);
    }
  }
}
