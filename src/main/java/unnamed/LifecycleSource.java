package unnamed;

/** What lifecycle events come from: an owner of a lifecycle. */
public interface LifecycleSource {
  LifecycleRegistry getLifecycleRegistry();
}
