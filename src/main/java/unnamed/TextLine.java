package unnamed;

/** A paragraph of laid-out text: its character range, its line range and its vertical extent. */
public final class TextLine {
  public final int startIndex;
  public final int endIndex;
  public final int startLineIndex;
  public final int endLineIndex;
  public final float top;
  public final float bottom;

  public TextLine(int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.startLineIndex = startLineIndex;
    this.endLineIndex = endLineIndex;
    this.top = top;
    this.bottom = bottom;
  }
}
