package unnamed;

/**
 * A container that keeps its item composed (pinned) while anyone holds it. Nothing here disposes
 * an unpinned item, so holding it changes nothing.
 */
public class FreezeHandle {
  public void acquire() {}

  public void release() {}
}
