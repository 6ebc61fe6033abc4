package unnamed;

/** A function of one argument. */
public interface ToggleListener {
  Object invoke(Object value);
}
