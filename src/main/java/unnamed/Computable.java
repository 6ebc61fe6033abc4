package unnamed;

/** A computation without arguments. */
public interface Computable {
  Object compute();
}
