package unnamed;

/**
 * Decides whether a new state value counts as the current one, so that writing it is no change.
 * Implementations override equivalent, or equals under its other name; each delegates to the other.
 */
public interface MutationPolicy {
  default boolean equivalent(Object current, Object candidate) {
    return equals(current, candidate);
  }

  default boolean equals(Object current, Object candidate) {
    return equivalent(current, candidate);
  }
}
