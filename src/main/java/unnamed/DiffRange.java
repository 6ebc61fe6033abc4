package unnamed;

/** A part of the diff still to be searched: old items [oldStart, oldEnd) against new [newStart, newEnd). */
public final class DiffRange {
  public int oldStart;
  public int oldEnd;
  public int newStart;
  public int newEnd;

  public int oldSize() {
    return oldEnd - oldStart;
  }

  public int newSize() {
    return newEnd - newStart;
  }
}
