package unnamed;

/** A state that is not complete yet: whether it is active and its completion nodes. */
public interface Completable {
  boolean isActive();

  NodeList getList();
}
