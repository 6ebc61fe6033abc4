package unnamed;

/** The constraint is met (a is the one instance). */
public final class y00 extends a10 {
  public static final y00 a = new y00();

  private y00() {}
}
