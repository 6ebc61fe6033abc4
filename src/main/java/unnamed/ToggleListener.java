package unnamed;

/** A function of one argument. */
public interface ToggleListener {
  Object invoke(Object value);

  /** The same call with a switch state, as the focus code makes it. */
  default void onToggle(boolean value) {
    invoke(value);
  }
}
