package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/** Whole-text writing. */
public final class OutputStreams {
  /** Writes text encoded in charset to stream, which stays open. */
  public static void writeText(OutputStream stream, String text, Charset charset) throws IOException {
    stream.write(text.getBytes(charset));
  }
}
