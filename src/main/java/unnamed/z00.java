package unnamed;

/** The constraint is not met; a is the stop reason. */
public final class z00 extends a10 {
  public final int a;

  public z00(int a) {
    this.a = a;
  }
}
