package unnamed;

/** Where applied ops send their output. */
public interface Sink {
  void accept(int value);
}
