package unnamed;

/** TextUnit under its short name: c is Unspecified, a the equality of two packed units. */
public final class gk2 {
  public static final long c = TextUnit.Unspecified;

  private gk2() {}

  public static boolean a(long first, long second) {
    return TextUnit.isEqual(first, second);
  }
}
