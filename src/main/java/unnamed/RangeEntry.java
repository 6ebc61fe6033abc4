package unnamed;

/** An entry of a list kept sorted by start. */
public class RangeEntry {
  public final int start;

  public RangeEntry(int start) {
    this.start = start;
  }
}
