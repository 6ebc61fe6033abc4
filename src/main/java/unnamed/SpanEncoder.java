package unnamed;

import android.os.Parcel;

/** Writes span fields into the Parcel f: c a byte, d a float, e a TextUnit. */
public final class SpanEncoder {
  public Parcel f;

  /** The arguments (a fill char and 6) select this encoder; nothing of them is kept. */
  public SpanEncoder(char fill, int kind) {}

  public void c(byte value) {
    f.writeByte(value);
  }

  public void d(float value) {
    f.writeFloat(value);
  }

  /** The unit as a byte (0 unspecified, 1 sp, 2 em), then the value unless unspecified. */
  public void e(long unit) {
    long kindBits = unit & 0xffffffff00000000L;
    byte type = kindBits == 1L << 32 ? (byte) 1 : kindBits == 2L << 32 ? (byte) 2 : (byte) 0;
    c(type);
    if (type != 0) {
      d(TextUnit.getValue(unit));
    }
  }
}
