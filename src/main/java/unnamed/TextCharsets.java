package unnamed;

import java.nio.charset.Charset;

/** Charsets under the name the shell code uses. */
public final class TextCharsets {
  public static final Charset UTF_8 = Charsets.UTF_8;

  private TextCharsets() {}
}
