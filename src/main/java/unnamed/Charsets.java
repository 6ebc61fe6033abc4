package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charsets the text helpers name. */
public final class Charsets {
  public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
