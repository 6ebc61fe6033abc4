package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

/** Whole-text reading. */
public final class Readers {
  /** Everything left in reader, which stays open. */
  public static String readText(Reader reader) throws IOException {
    StringWriter text = new StringWriter();
    reader.transferTo(text);
    return text.toString();
  }
}
