package unnamed;

/** A colour packed in a long (a); UNSPECIFIED is the unspecified colour. */
public final class Color {
  public static final long UNSPECIFIED = 16L;

  public final long a;

  public Color(long a) {
    this.a = a;
  }

  public long b() {
    return a;
  }

  public static boolean isEqual(long first, long second) {
    return first == second;
  }
}
