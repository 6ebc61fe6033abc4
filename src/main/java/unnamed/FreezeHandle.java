package unnamed;

/** A container that keeps its item composed (pinned) while anyone holds it. */
public class FreezeHandle {
  public int holders;

  public void acquire() {
    holders++;
  }

  public void release() {
    holders--;
  }
}
