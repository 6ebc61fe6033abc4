package unnamed;

/** A segment of a path; type tells which kind of segment it is. */
public abstract class PathSegment {
  public final int type;

  public PathSegment(int type) {
    this.type = type;
  }
}
