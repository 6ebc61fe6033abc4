package unnamed;

/** An item (a) over the text range b (start, inclusive) to c (end, exclusive). */
public final class Range {
  public final Object a;
  public final int b;
  public final int c;

  public Range(Object a, int b, int c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }
}
