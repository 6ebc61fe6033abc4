package unnamed;

import java.util.List;

/** Styled text: f the text, g its span styles (Range items of SpanStyle), or null for none. */
public final class StyledText {
  public final CharSequence f;
  public final List<Range> g;

  public StyledText(CharSequence f, List<Range> g) {
    this.f = f;
    this.g = g;
  }
}
