package unnamed;

/**
 * A span style: a foreground colour, b font size (TextUnit), c weight, d style, e synthesis, g font
 * feature settings, h letter spacing (TextUnit), i baseline shift, j geometric transform, l
 * background colour, m decoration, n shadow; a null field or an unspecified value is unset.
 */
public final class SpanStyle {
  public final Color a;
  public final long b;
  public final Weight c;
  public final IntValue d;
  public final IntValue e;
  public final String g;
  public final long h;
  public final Shift i;
  public final Transform j;
  public final long l;
  public final IntValue m;
  public final Shadow n;

  public SpanStyle(Color a, long b, Weight c, IntValue d, IntValue e, String g, long h, Shift i, Transform j, long l, IntValue m, Shadow n) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.l = l;
    this.m = m;
    this.n = n;
  }

  /** A font weight, 1 to 1000. */
  public static final class Weight {
    public final int e;

    public Weight(int e) {
      this.e = e;
    }
  }

  /** A style (0 normal, 1 italic), a synthesis or a decoration mask. */
  public static final class IntValue {
    public final int a;

    public IntValue(int a) {
      this.a = a;
    }
  }

  /** A baseline shift as a multiplier of the font size. */
  public static final class Shift {
    public final float a;

    public Shift(float a) {
      this.a = a;
    }
  }

  /** A horizontal scale (a) and skew (b). */
  public static final class Transform {
    public final float a;
    public final float b;

    public Transform(float a, float b) {
      this.a = a;
      this.b = b;
    }
  }

  /** A shadow: a colour, b offset (x float bits high, y low), c blur radius. */
  public static final class Shadow {
    public final long a;
    public final long b;
    public final float c;

    public Shadow(long a, long b, float c) {
      this.a = a;
      this.b = b;
      this.c = c;
    }
  }
}
