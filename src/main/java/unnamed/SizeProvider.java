package unnamed;

/** A size scale, and an intrinsic size packed as two float bits. */
public interface SizeProvider {
  ScaleValue getSize();

  long getIntrinsicSize();
}
