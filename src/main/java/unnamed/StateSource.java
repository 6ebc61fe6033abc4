package unnamed;

/** A readable state. */
public interface StateSource {
  Object getValue();
}
