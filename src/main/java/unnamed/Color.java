package unnamed;

/** A colour packed in a long (a); g is the unspecified colour. */
public final class Color {
  public static final long g = 16L;

  public final long a;

  public Color(long a) {
    this.a = a;
  }

  public long b() {
    return a;
  }

  public static boolean c(long first, long second) {
    return first == second;
  }
}
