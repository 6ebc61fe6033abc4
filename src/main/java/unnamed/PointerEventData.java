package unnamed;

/** One pass of a pointer event: 0 initial, 1 main, 2 final. */
public final class PointerEventData {
  public final int pass;

  public PointerEventData(int pass) {
    this.pass = pass;
  }
}
