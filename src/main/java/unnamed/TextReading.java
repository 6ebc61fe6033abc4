package unnamed;

import java.io.IOException;
import java.io.Reader;

/** Readers under the name the shell code uses. */
public final class TextReading {
  private TextReading() {}

  public static String readText(Reader reader) throws IOException {
    return Readers.readText(reader);
  }
}
