package unnamed;

import java.util.List;

/** Styled text: f the text, g its span styles (xc ranges of SpanStyle), or null for none. */
public final class yc {
  public final CharSequence f;
  public final List<xc> g;

  public yc(CharSequence f, List<xc> g) {
    this.f = f;
    this.g = g;
  }
}
