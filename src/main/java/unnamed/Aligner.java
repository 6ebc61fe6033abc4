package unnamed;

/** Places content of a packed size in a packed space and returns the packed offset. */
public interface Aligner {
  long align(long size, long space, Direction direction);
}
