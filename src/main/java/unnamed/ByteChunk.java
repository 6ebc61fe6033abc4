/*
 * Value holder for a byte payload, with its version and a flag marking it compressed.
 */
package unnamed;

public final class ByteChunk {
  public final int version;
  public final byte[] data;
  public final boolean compressed;

  public ByteChunk(int version, byte[] data, boolean compressed) {
    this.version = version;
    this.data = data;
    this.compressed = compressed;
  }
}
