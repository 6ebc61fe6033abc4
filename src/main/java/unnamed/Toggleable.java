package unnamed;

/**
 * Reports whether something is currently enabled.
 */
public interface Toggleable {
   boolean isEnabled();
}
